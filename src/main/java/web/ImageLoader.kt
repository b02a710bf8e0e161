package web

import android.content.Context
import app.util.AppUtils

/** Opens a link inside the app (AppUtils.openUrl). */
object ImageLoader {
    @JvmStatic
    fun launchUrl(context: Context, url: String?) {
        if (url != null) {
            AppUtils.openInCustomTab(context, url)
        }
    }
}
