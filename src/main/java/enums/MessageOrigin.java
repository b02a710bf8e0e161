package enums;

/** Who a chat message comes from: the app user, another user, or the chat (its publisher). */
public enum MessageOrigin {
    APP_USER,
    OTHER_USER,
    CHAT
}
