package adapter

/** Which page a message list fills: the channel's info cards or its chat. */
enum class MessageAdapterType {
    INFO,
    CHAT,
}
