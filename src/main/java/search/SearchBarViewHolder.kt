package search

import android.view.View

/**
 * A search field's row as DispatchLambda 2 reads it: the search icon shows while the field is empty, the clear
 * icon once it holds text. No screen in the build has such a row yet (the filter sheet's country search,
 * app/eventfilter, is outside).
 */
class SearchBarViewHolder(val binding: Icons) {
    class Icons(val iconImageView: View, val clearIconImageView: View)
}
