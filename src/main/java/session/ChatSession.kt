package session

/** A chat session of the app user. */
class ChatSession {
    /** The session a message is sent in: its chat. */
    class Params(@JvmField val chatId: Long)
}
