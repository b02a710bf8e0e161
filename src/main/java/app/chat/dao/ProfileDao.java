package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase;

/** The chat database's ProfileDao, as the graph's DAO switch hands it (DaoProvider case 13); no file calls a member of it yet. */
public final class ProfileDao {
    public final CloseDatabase __db;

    public ProfileDao(CloseDatabase db) {
        __db = db;
    }
}
