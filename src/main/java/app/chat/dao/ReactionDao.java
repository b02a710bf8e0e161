package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase;

/** The chat database's ReactionDao, as the graph's DAO switch hands it (DaoProvider case 15); no file calls a member of it yet. */
public final class ReactionDao {
    public final CloseDatabase __db;

    public ReactionDao(CloseDatabase db) {
        __db = db;
    }
}
