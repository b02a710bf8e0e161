package users

/** A chat user as the app user sees it: itself, or another user of the chat. */
enum class UserType { APP_USER, CHAT_USER }
