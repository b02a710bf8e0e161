package enums;

/** Whether the user is in a chat (local_chat_state.chatPresenceState, stored by name). */
public enum ChatPresenceState {
    PRESENT,
    AWAY
}
