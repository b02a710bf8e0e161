package db

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The system bars a composable colours (the shape of accompanist's system UI controller). */
interface SystemBarsController

/** A window's system bars: the window and its insets controller. */
class WindowBarsController(val window: Window?) : SystemBarsController {
    val insetsController: WindowInsetsControllerCompat? = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
}
