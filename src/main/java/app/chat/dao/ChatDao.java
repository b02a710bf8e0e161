package app.chat.dao;

import converters.StringListConverter;

/** DAO of the chat database's `chat` table: its id lists and phone numbers are stored as JSON arrays. */
public final class ChatDao {
    public final StringListConverter longListConverter = new StringListConverter(0);
    public final StringListConverter stringListConverter = new StringListConverter(1);
}
