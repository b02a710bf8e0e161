package app.chat.dao;

import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

/** DAO of the chat database's `chat_storage` table: the storage type is stored by name. */
public final class ChatStorageDao {
    public final l0_2 enumConverter = new l0_2(16);
}
