package types

/** Who sent a chat message: the app user, another user, or the show (the chat's publisher). */
enum class SenderType {
    APP_USER,
    OTHER_USER,
    SHOW,
}
