package app.database;

import app.chat.dao.EntityInserter;
import adapters.StatementAdapter;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

import runtime.LazyValue;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import app.dispatch2.ParticipantMellaRelStats;
import java.util.List;
import json.JsonConverters;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.model.MellaRelStatsItem;

/**
 * Stores and reads per-participant MellaRel stats. insert passes the stats to the EntityInserter
 * inside a transaction run through Room's coroutine execute. get looks up one participant's row
 * and decodes its stats JSON into a list of MellaRelStatsItem with the lazily created converter.
 */
public final class TimingDao implements ParticipantMellaRelStatsDao {
   public static final kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2 SCHEMA_VERSION = new kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2(23, 0);
   public final LazyValue converterLazy;
   public final AppDatabase database;
   public final EntityInserter insertionAdapter;

   public TimingDao(EventDatabase_Impl database) {
      LazyInitializer initializer = new LazyInitializer(database, 15);
      this.converterLazy = new LazyValue(initializer);
      this.database = database;
      this.insertionAdapter = new EntityInserter(database, this, 23);
      new StatementAdapter(database, 19);
   }

   @Override
   public final Object insert(ParticipantMellaRelStats stats, Continuation<? super Unit> continuation) {
      // The true flag runs this as a write; the explicit transaction commits only if insert
      // returns normally.
      return CoroutinesRoom.execute(this.database, true, () -> {
         this.database.beginTransaction();
         try {
            this.insertionAdapter.insert(stats);
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
         return Unit.INSTANCE;
      }, continuation);
   }

   /** The stored stats of a participant, or null when none are stored. */
   @Override
   public final Object get(long participantId, Continuation<? super ParticipantMellaRelStats> continuation) {
      // LIMIT 1 reads at most one row per participant; participantId is bound at index 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT stats FROM participant_mellarel_stats WHERE participantId = ? LIMIT 1", 1);
      query.bindLong(1, participantId);
      // A null CancellationSignal means Room cannot stop this read early when the coroutine is
      // cancelled.
      return CoroutinesRoom.execute(this.database, false, null, () -> {
         Cursor cursor = this.database.query(query, null);
         try {
            if (!cursor.moveToFirst()) {
               return null;
            }
            JsonConverters converters = (JsonConverters) this.converterLazy.getValue();
            // A NULL stats column and a null parse result both become an empty list, so a found
            // row never yields stats without a list.
            List<MellaRelStatsItem> stats = converters.fromJson(converters.listOf(MellaRelStatsItem.class), cursor.isNull(0) ? null : cursor.getString(0));
            return new ParticipantMellaRelStats(participantId, stats == null ? CollectionsKt.emptyList() : stats);
         } finally {
            cursor.close();
            query.release();
         }
      }, continuation);
   }
}
