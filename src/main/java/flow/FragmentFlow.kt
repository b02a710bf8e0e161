package flow

import android.os.Bundle

/** Hands on a fragment's arguments when asked (AppUtils.createHelper). */
fun interface FragmentFlow {
    fun arguments(): Bundle
}
