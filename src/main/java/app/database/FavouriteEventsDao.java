/*
 * Reads and writes the favourite-events cache through Room's coroutine helpers. A read acquires a
 * pooled query and hands it to a FavouriteEventsQuery of kind 1, which maps the first row and
 * releases the query. A write runs a callable built around the cache through execute with the
 * transaction flag set. The converter used to decode events is built lazily, on first need.
 */
package app.database;

import android.os.CancellationSignal;

import app.chat.dao.EntityInserter;
import adapters.StatementAdapter;

import kotlin.coroutines.Continuation;

import app.dispatch2.FavouriteEventsCache;

import java.util.TreeMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import runtime.LazyValue;
import kotlin.Unit;


public final class FavouriteEventsDao implements FavouriteEventsDaoContract {
   public static final kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2 SCHEMA_VERSION = new kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2(21, 0);
   public final LazyValue converterLazy;
   public final AppDatabase database;
   public final EntityInserter insertionAdapter;

   public FavouriteEventsDao(EventDatabase_Impl database) {
      LazyInitializer initializer = new LazyInitializer(database, 8);
      this.converterLazy = new LazyValue(initializer);
      this.database = database;
      this.insertionAdapter = new EntityInserter(database, this, 18);
      new StatementAdapter(database, 11);
   }

   public final Object getFavouriteEventsCache(Continuation continuation) {
      TreeMap pool = RoomSQLiteQuery.queryPool;
      // LIMIT 1 reads at most one cache row. The 0 means the query has no arguments to bind.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favourite_events_cache LIMIT 1", 0);
      CancellationSignal signal = new CancellationSignal();
      // Kind 1 makes the callable release the query as soon as the cursor is read, so the query
      // must not be used after this call.
      FavouriteEventsQuery callable = new FavouriteEventsQuery(this, query, 1);
      return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
   }

   public final Object saveFavouriteEvents(FavouriteEventsCache cache, Continuation continuation) {
      androidx.camera.core.impl.utils.executor.b_2 callable = new androidx.camera.core.impl.utils.executor.b_2(this, cache, 17);
      // The true flag runs the callable in a transaction. If the coroutine suspends,
      // COROUTINE_SUSPENDED is passed back unchanged so the caller is resumed later. Otherwise the
      // result is replaced by Unit.
      Object result = CoroutinesRoom.execute(this.database, true, callable, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }
}
