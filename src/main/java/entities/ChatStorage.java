package entities;

import enums.ChatStorageType;

/** A named value kept for a chat or its show (table chat_storage). */
public class ChatStorage {
    public long id;
    public long chatId;
    public long showId;
    public ChatStorageType type;
    public String name;
    public String value;
}
