package app.ui.compose

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's alert dialog (Material's): an icon, tinted when a colour is given, a title, a message, a positive
 * button with its listener (or an action) and a negative button that only closes the dialog.
 */
class IconDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

    fun setIcon(icon: Int, tint: Int?): IconDialogBuilder = apply {
        setIcon(ContextCompat.getDrawable(context, icon)?.mutate()?.also { drawable -> tint?.let { drawable.setTint(it) } })
    }

    fun setPositiveButton(text: Int, action: () -> Unit): IconDialogBuilder = apply { setPositiveButton(text) { _, _ -> action() } }

    fun setNegativeButton(text: Int): IconDialogBuilder = apply { setNegativeButton(text, null) }
}
