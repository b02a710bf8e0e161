package participantlist

import androidx.fragment.app.Fragment
import participants.ParticipantListAdapter

/**
 * The participant rows of the find and search screens: [showFollowButton] shows each row's follow
 * button ([showActions] is the following screen's flag, off here). The screens load the next page
 * ([loadMore]), scroll to the top ([scrollToTop]) and close ([close]) themselves; the adapter keeps
 * the callbacks they hand it.
 */
class ParticipantAdapter(
    fragment: Fragment,
    val showActions: Boolean,
    showFollowButton: Boolean,
    val loadMore: () -> Unit,
    val scrollToTop: () -> Unit,
    val close: () -> Unit,
) : ParticipantListAdapter(fragment, showActions || showFollowButton, {})
