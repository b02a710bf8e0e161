package nu.veldezo.shared.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doAfterTextChanged

/** A form field: the [EditText] it holds (its first child, declared in the layout), with an icon and an error colour. */
class VeldezoInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val editText: EditText get() = getChildAt(0) as EditText

    private var boundText: TextWatcher? = null

    /**
     * The field's text. Set to an [Editable] (a view model's form text), the field shows it and from then on
     * keeps that [Editable] equal to what is typed, so the view model holds the form's values.
     */
    var text: CharSequence?
        get() = editText.text
        set(value) {
            if (value is Editable) boundText?.let(editText::removeTextChangedListener)
            editText.setText(value)
            if (value !is Editable) return
            boundText = editText.doAfterTextChanged { typed -> value.replace(0, value.length, typed.toString()) }
        }

    /** The background of the field while it shows an error. */
    var errorBackgroundColor: Int? = null

    fun setText(resId: Int) = editText.setText(resId)

    fun setText(text: String?) = editText.setText(text)

    /** Tints the field's icon (its compound drawables). */
    fun setIconTint(color: Int) = TextViewCompat.setCompoundDrawableTintList(editText, ColorStateList.valueOf(color))
}
