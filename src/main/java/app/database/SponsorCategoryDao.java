/*
 * Stores and observes event timelines as one JSON string per eventId. insert serialises the
 * Timeline with the lazily created converter and writes it with INSERT OR REPLACE inside a
 * transaction, so a second insert for the same event overwrites the first. observeTimeline returns
 * a Flow that reruns its lookup whenever the timeline table changes and decodes the stored JSON.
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
import json.JsonConverters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import nu.veldezo.event_core.data.model.Timeline;

public final class SponsorCategoryDao implements TimelineDao {
   public static final kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2 SCHEMA_VERSION = new kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2(23, 0);
   public final LazyValue converterLazy;
   public final AppDatabase database;
   public final EntityInserter insertionAdapter;

   public SponsorCategoryDao(EventDatabase_Impl database) {
      LazyInitializer initializer = new LazyInitializer(database, 16);
      this.converterLazy = new LazyValue(initializer);
      this.database = database;
      this.insertionAdapter = new EntityInserter(database, this, 24);
      new StatementAdapter(database, 20);
   }

   /** Stores the fetched timeline of its event, in place of the one stored before. */
   @Override
   public final Object insert(Timeline timeline, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, () -> {
         // Serialising happens before the transaction opens, so a conversion error throws without
         // starting one.
         String json = ((JsonConverters) this.converterLazy.getValue()).toJson(Timeline.class, timeline);
         this.database.beginTransaction();
         try {
            // The arguments bind in order: eventId fills the first ? and json the second.
            this.database.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO `timeline` (`eventId`,`json`) VALUES (?,?)", new Object[]{timeline.eventId, json});
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
         return Unit.INSTANCE;
      }, continuation);
   }

   /** The stored timeline of an event; follows the table. */
   @Override
   public final Flow<Timeline> observeTimeline(long eventId) {
      // Each rerun acquires its own query and releases it in finally.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"timeline"}, () -> {
         RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT json FROM timeline WHERE eventId = ?", 1);
         query.bindLong(1, eventId);
         Cursor cursor = this.database.query(query, null);
         try {
            // With no row for the event the flow emits null. Otherwise column 0, the only column
            // selected, is decoded.
            return cursor.moveToFirst() ? ((JsonConverters) this.converterLazy.getValue()).<Timeline>fromJson(Timeline.class, cursor.getString(0)) : null;
         } finally {
            cursor.close();
            query.release();
         }
      });
   }
}
