package enums;

/** Where a chat_storage value belongs: to one chat or to its show. */
public enum ChatStorageType {
    CHAT,
    SHOW
}
