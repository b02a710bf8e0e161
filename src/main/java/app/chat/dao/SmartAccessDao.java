package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase;

/** The chat database's SmartAccessDao, as the graph's DAO switch hands it (DaoProvider case 9); no file calls a member of it yet. */
public final class SmartAccessDao {
    public final CloseDatabase __db;

    public SmartAccessDao(CloseDatabase db) {
        __db = db;
    }
}
