package daos;

import androidx.room.RoomDatabase;

import kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2;

/** DAO of the event database's `article` table. */
public final class ArticleDao extends ConvertersDao {
    /** Stores an article's type by name. */
    public static final l0_2 typeConverter = new l0_2(16);

    public ArticleDao(RoomDatabase database) {
        super(database);
    }
}
