package enums;

/** The chat page's tabs, stored by index (local_chat_state.lastOpenedTabIndex). */
public enum ChatTab {
    INFO(0),
    CHAT(1);

    public final int index;

    ChatTab(int index) {
        this.index = index;
    }
}
