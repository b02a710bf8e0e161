package zenmevex

import android.os.Bundle
import androidx.navigation.NavArgs

/** The selfie actions sheet's arguments: it takes none. */
class ZenmeVexBottomSheetFragmentArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ZenmeVexBottomSheetFragmentArgs()
    }
}
