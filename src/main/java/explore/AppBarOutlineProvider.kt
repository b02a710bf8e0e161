package explore

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.appbar.AppBarLayout

/** The app bar's outline: its bounds, so the shadow and the clip follow the bar as it collapses. */
class AppBarOutlineProvider(private val appBarLayout: AppBarLayout) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(0, 0, appBarLayout.width, appBarLayout.height)
    }
}
