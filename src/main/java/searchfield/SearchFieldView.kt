package searchfield

import android.view.View

/** A search field with a search icon and a clear icon. */
interface SearchFieldView {
    val binding: Binding

    interface Binding {
        val iconImageView: View
        val clearIconImageView: View
    }
}
