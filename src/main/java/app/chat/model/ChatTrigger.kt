package app.chat.model

/** What asked for a chat's messages, as the fetch's analytics event names it. */
enum class ChatTrigger(@JvmField val value: String) {
    /** The chat screen's load: when it is shown, every refresh while it shows, and after an action. */
    REFRESH("refresh"),
}
