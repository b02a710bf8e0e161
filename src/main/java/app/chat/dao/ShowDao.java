package app.chat.dao;

import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;

/** DAO of the chat database's `show` table: its times are stored as epoch milliseconds. */
public final class ShowDao {
    public final g0_2 dateConverter = new g0_2(16);
}
