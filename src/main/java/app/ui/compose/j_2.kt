/*
 * Wraps one MaterialAlertDialogBuilder. Each setter changes it and returns the same j_2 so calls
 * chain, and m builds the dialog from whatever has been set so far and shows it.
 */
package app.ui.compose

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Minified face of MaterialAlertDialogBuilder: k = setTitle, e = setMessage, i = positive, g = negative, m = show. */
class j_2(context: Context) {
    private val builder = MaterialAlertDialogBuilder(context)

    fun k(title: Int): j_2 = apply { builder.setTitle(title) }

    fun e(message: Int): j_2 = apply { builder.setMessage(message) }

    fun i(text: Int, listener: (DialogInterface, Int) -> Unit): j_2 = apply { builder.setPositiveButton(text, listener) }

    fun g(text: Int, listener: (DialogInterface, Int) -> Unit): j_2 = apply { builder.setNegativeButton(text, listener) }

    /**
     * Each call makes and shows a new dialog from the builder.
     */
    fun m(): AlertDialog = builder.show()
}
