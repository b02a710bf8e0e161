package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `participant_cyrato` table. */
public final class ParticipantPassingsDao extends ConvertersDao {
    public ParticipantPassingsDao(RoomDatabase database) {
        super(database);
    }
}
