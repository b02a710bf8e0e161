package nu.veldezo.shared.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat

/** A form field: the [EditText] it holds (its first child, declared in the layout), with an icon and an error colour. */
class VeldezoInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val editText: EditText get() = getChildAt(0) as EditText

    var text: CharSequence?
        get() = editText.text
        set(value) = editText.setText(value)

    /** The background of the field while it shows an error. */
    var errorBackgroundColor: Int? = null

    fun setText(resId: Int) = editText.setText(resId)

    /** Tints the field's icon (its compound drawables). */
    fun setIconTint(color: Int) = TextViewCompat.setCompoundDrawableTintList(editText, ColorStateList.valueOf(color))
}
