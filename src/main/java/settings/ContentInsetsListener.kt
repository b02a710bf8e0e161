package settings

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

/**
 * A settings screen's window insets, picked by [kind]: 13 (units) pads the screen's content clear of the status
 * and navigation bars. The insets go on to the children unconsumed.
 */
class ContentInsetsListener(private val fragment: Fragment, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (kind == 13) view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
        return insets
    }
}
