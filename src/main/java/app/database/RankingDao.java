/*
 * Persists rankings. saveList inserts a list through the MultiInsertionAdapter, clear empties the
 * table through the delete statement, and getRankings loads one race's rankings with a
 * RankingQuery of kind 1. Each write runs through Room's coroutine execute with an explicit
 * transaction. The two static parsers turn the stored status and timing-type strings back into
 * enums and reject any other value. RankingQuery calls both parsers for each row it reads.
 */
package app.database;

import adapters.StatementAdapter;

import checks.NullChecks;

import companions.DaoCompanion;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.RankingStatus;
import nu.veldezo.event_core.data.model.TimingType;

import persistence.AppDatabase;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RankingDao implements RankingsDao {
   public static final DaoCompanion SCHEMA_VERSION = new DaoCompanion(25, 0);
   public final AppDatabase database;
   public final MultiInsertionAdapter insertionAdapter;
   public final StatementAdapter deleteAdapter;
   public final StatementAdapter updateAdapter;

   public RankingDao(EventDatabase_Impl database) {
      this.database = database;
      this.insertionAdapter = new MultiInsertionAdapter(database, this, 1);
      this.deleteAdapter = new StatementAdapter(database, 28);
      this.updateAdapter = new StatementAdapter(database, 29);
   }

   /**
    * The match is exact and case-sensitive. For example, "OFFICIAL" maps to OFFICIAL, while
    * "official" throws IllegalArgumentException.
    */
   public static final RankingStatus access$parseRankingStatus(RankingDao dao, String value) {
      RankingStatus status;
      if (NullChecks.areEqual(value, "OFFICIAL")) {
         status = RankingStatus.OFFICIAL;
      } else {
         if (!NullChecks.areEqual(value, "UNOFFICIAL")) {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
         }

         status = RankingStatus.UNOFFICIAL;
      }

      return status;
   }

   public static final TimingType access$parseTimingType(RankingDao dao, String value) {
      TimingType type;
      // The switch on String.hashCode narrows the input to one candidate, and equals then confirms
      // it, because different strings can share a hash. A hash hit whose text differs breaks out
      // to the throw.
      switch (value.hashCode()) {
         case -1848651495:
            if (value.equals("CHIPTIME")) {
               type = TimingType.CHIPTIME;
               return type;
            }
            break;
         case 719174942:
            if (value.equals("RACETIME")) {
               type = TimingType.RACETIME;
               return type;
            }
            break;
         case 1096339437:
            if (value.equals("GUNTIME")) {
               type = TimingType.GUNTIME;
               return type;
            }
      }

      // Reached for any string other than the three exact names.
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
   }

   @Override
   public final Object clear(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, () -> {
         // The statement is borrowed and released in the outer finally, so it returns to the
         // adapter even when the delete throws.
         SupportSQLiteStatement statement = this.deleteAdapter.acquire();
         try {
            this.database.beginTransaction();
            try {
               statement.executeUpdateDelete();
               this.database.setTransactionSuccessful();
            } finally {
               this.database.endTransaction();
            }
         } finally {
            this.deleteAdapter.release(statement);
         }
         return Unit.INSTANCE;
      }, continuation);
   }

   /** The rankings table holds one event's rankings, so replacing them starts from an empty table. */
   @Override
   public final Object replaceAll(long eventId, Continuation<? super Unit> continuation) {
      return clear(continuation);
   }

   @Override
   public final Object saveList(List<Ranking> rankings, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, () -> {
         this.database.beginTransaction();
         try {
            // The whole list commits together or not at all.
            this.insertionAdapter.insert(rankings);
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public final Object getRankings(long raceId, Continuation<? super List<Ranking>> continuation) {
      // raceId is bound at index 1. RankingQuery of kind 1 releases the query after reading it.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM rankings WHERE race_id = ?", 1);
      query.bindLong(1, raceId);
      // The CancellationSignal lets Room stop the read when the coroutine is cancelled.
      return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new RankingQuery(this, query, 1), continuation);
   }
}
