/*
 * Stores and observes cached points of interest per race and event. Writes go through Room's
 * coroutine execute inside explicit transactions. insertPoiCache passes the cache to the
 * EntityInserter, and deleteAll runs the statement held by deleteAdapter. observePoiCache returns
 * a Flow that reruns its query whenever poi_cache changes and decodes the pois JSON with the
 * lazily created converter.
 */
package app.database;

import app.chat.dao.EntityInserter;
import adapters.StatementAdapter;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

import runtime.LazyValue;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import json.JsonConverters;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.PoiCache;

public final class RaceDao implements RaceDaoContract {
   public static final kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2 SCHEMA_VERSION = new kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2(24, 0);
   public final LazyValue converterLazy;
   public final AppDatabase database;
   public final StatementAdapter deleteAdapter;
   public final EntityInserter insertionAdapter;

   public RaceDao(EventDatabase_Impl database) {
      LazyInitializer initializer = new LazyInitializer(database, 18);
      this.converterLazy = new LazyValue(initializer);
      this.database = database;
      this.insertionAdapter = new EntityInserter(database, this, 26);
      this.deleteAdapter = new StatementAdapter(database, 22);
   }

   /** The stored points of interest of a race of an event; follows the table. */
   @Override
   public final Flow<PoiCache> observePoiCache(long raceId, long eventId) {
      // Room reruns this block after each change to poi_cache, so each run acquires and releases
      // its own query.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"poi_cache"}, () -> {
         RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT pois FROM poi_cache WHERE raceId = ? AND eventId = ?", 2);
         query.bindLong(1, raceId);
         query.bindLong(2, eventId);
         Cursor cursor = this.database.query(query, null);
         try {
            // With no matching row the flow emits null, not an empty cache.
            if (!cursor.moveToFirst()) {
               return null;
            }
            JsonConverters converters = (JsonConverters) this.converterLazy.getValue();
            // A NULL pois column and a null parse result both become an empty list, so a found row
            // always yields a PoiCache that holds a list.
            List<Poi> pois = converters.fromJson(converters.listOf(Poi.class), cursor.isNull(0) ? null : cursor.getString(0));
            return new PoiCache(eventId, raceId, pois == null ? CollectionsKt.emptyList() : pois);
         } finally {
            cursor.close();
            query.release();
         }
      });
   }

   @Override
   public final Object deleteAll(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, () -> {
         // The statement is borrowed from the adapter. The outer finally releases it even if the
         // transaction throws.
         SupportSQLiteStatement statement = this.deleteAdapter.acquire();
         try {
            this.database.beginTransaction();
            try {
               // The delete commits only if executeUpdateDelete returns normally; otherwise
               // endTransaction ends the transaction without committing.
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

   @Override
   public final Object insertPoiCache(PoiCache cache, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, () -> {
         this.database.beginTransaction();
         try {
            // The cache is inserted inside the transaction, so a failed insert leaves the table
            // unchanged.
            this.insertionAdapter.insert(cache);
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
         return Unit.INSTANCE;
      }, continuation);
   }
}
