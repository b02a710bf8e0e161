package daos;

import androidx.room.RoomDatabase;

/** DAO of the event database's `participant_splits` table. */
public final class ParticipantSplitsDao extends ConvertersDao {
    public ParticipantSplitsDao(RoomDatabase database) {
        super(database);
    }
}
