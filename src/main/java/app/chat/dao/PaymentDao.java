package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase;

/** The chat database's PaymentDao, as the graph's DAO switch hands it (DaoProvider case 12); no file calls a member of it yet. */
public final class PaymentDao {
    public final CloseDatabase __db;

    public PaymentDao(CloseDatabase db) {
        __db = db;
    }
}
