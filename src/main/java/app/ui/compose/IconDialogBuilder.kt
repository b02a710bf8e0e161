package app.ui.compose

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A confirmation dialog with an icon over its title: the positive button runs its action, the negative one closes it. */
class IconDialogBuilder(private val context: Context) {
    private val builder = MaterialAlertDialogBuilder(context)

    /** The icon, tinted with [tint] when one is given. */
    fun setIcon(iconRes: Int, tint: Int?) {
        val icon = ContextCompat.getDrawable(context, iconRes)?.mutate()
        if (icon != null && tint != null) icon.setTint(tint)
        builder.setIcon(icon)
    }

    fun setTitle(titleRes: Int) {
        builder.setTitle(titleRes)
    }

    fun setMessage(messageRes: Int) {
        builder.setMessage(messageRes)
    }

    fun setPositiveButton(textRes: Int, action: () -> Unit) {
        builder.setPositiveButton(textRes) { _, _ -> action() }
    }

    fun setNegativeButton(textRes: Int) {
        builder.setNegativeButton(textRes, null)
    }

    fun show(): AlertDialog = builder.show()
}
