package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `contact_info` table. */
public final class ContactInfoDao extends ConvertersDao {
    public ContactInfoDao(RoomDatabase database) {
        super(database);
    }
}
