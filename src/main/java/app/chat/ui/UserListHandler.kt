/*
 * Receives a list callback and, depending on kind, either posts it raw to owner.latestList or
 * stores it as owner.users and posts one ChatUserItem per user to owner.userItems.
 */
package app.chat.ui

import entities.User

import items.ChatUserItem

import users.UserType

// kind 0 publishes the list unchanged; any other kind treats it as the chat's users
class UserListHandler(private val owner: ChatUsersController, private val kind: Int): Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        when (kind) {
            0 -> owner.latestList.postValue(p1)
            else -> {
                // Unchecked cast: elements that are not User only fail later, when mapped.
                val usersList = p1 as List<User>
                owner.users = usersList

                val logged = owner.appUserService.currentUser
                val userId = logged?.id

                owner.userItems.postValue(owner.users.mapTo(ArrayList<ChatUserItem>()) {
                    // Only the user whose id matches the logged-in user is APP_USER; with nobody
                    // logged in, all are CHAT_USER.
                    val type = when {
                        userId == null ||
                                userId != it.id -> UserType.CHAT_USER
                        else -> UserType.APP_USER
                    }
                    ChatUserItem(it, type).apply {
                        // defaultPicture is cleared only when the user has a picture of their own.
                        if (it.picture != null)
                            defaultPicture = null
                    } }
                )
            }
        }
    }
}
