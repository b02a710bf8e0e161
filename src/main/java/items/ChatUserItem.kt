package items

import entities.User
import events.tracx.courseduduc.R
import users.UserType

/** A chat user's row: the user, whether it is the app user, and the picture shown while it has none of its own. */
class ChatUserItem(@JvmField val user: User, @JvmField val type: UserType) {
    @JvmField
    var defaultPicture: Int? = R.drawable.ic_profile
}
