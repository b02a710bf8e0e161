package tint

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Tints of a text view's parts. */
object TextViewTints {
    /** Tints the compound drawables (the icons beside the text). */
    @JvmStatic
    fun setDrawableTint(textView: TextView, tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
    }
}
