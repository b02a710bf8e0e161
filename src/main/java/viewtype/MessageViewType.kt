package viewtype

/** The layout of a message row: the app user's, another user's, the show's or the chat's own. */
enum class MessageViewType {
    APP_USER,
    OTHER_USER,
    SHOW,
    CHAT,
}
