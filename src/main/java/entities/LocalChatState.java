/*
 * Holds the device's own bookkeeping for one chat: how many messages are still to download, how
 * many chat and info messages are unread, the tab last opened, and whether the user is in the
 * chat. Every field is public and mutable.
 */
package entities;

import enums.ChatPresenceState;
import enums.ChatTab;

/** The device's own state of one chat (table local_chat_state). */
public class LocalChatState {
    public long localChatStateId;
    public long chatId;
    public long notDownloadedChatMessages;
    public long unreadChatMessages;
    public long unreadInfoMessages;
    public ChatTab lastOpenedTab;
    public ChatPresenceState chatPresenceState;

    /**
     * Copies the seven arguments to the fields in the order given, with no checks, so negative
     * counts or null enums are kept as passed.
     */
    public LocalChatState(long localChatStateId, long chatId, long notDownloadedChatMessages, long unreadChatMessages,
                          long unreadInfoMessages, ChatTab lastOpenedTab, ChatPresenceState chatPresenceState) {
        this.localChatStateId = localChatStateId;
        this.chatId = chatId;
        this.notDownloadedChatMessages = notDownloadedChatMessages;
        this.unreadChatMessages = unreadChatMessages;
        this.unreadInfoMessages = unreadInfoMessages;
        this.lastOpenedTab = lastOpenedTab;
        this.chatPresenceState = chatPresenceState;
    }
}
