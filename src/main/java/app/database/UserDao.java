/*
 * Saves and loads Shortcut objects for the user DAO. saveProfile passes a shortcut to the
 * UpdateAdapter inside a transaction. getShortcut reads the json of one id and decodes it with the
 * database's JsonConverters type converter. Both run through Room's coroutine execute; the read
 * can be cancelled through a CancellationSignal.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import app.chat.dao.UpdateAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.model.Shortcut;
import json.JsonConverters;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

public final class UserDao implements UserDaoContract {
   public static final kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2 SCHEMA_VERSION = new kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2(26, 0);
   public final AppDatabase database;
   public final UpdateAdapter insertionAdapter;

   public UserDao(EventDatabase_Impl database) {
      this.database = database;
      this.insertionAdapter = new UpdateAdapter(database, 13);
   }

   /** Stores one shortcut (the `shortcuts` table), replacing the one with its id. */
   @Override
   public final Object saveProfile(Shortcut shortcut, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, () -> {
         this.database.beginTransaction();
         try {
            this.insertionAdapter.insert(shortcut);
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public final Object getShortcut(long id, Continuation<? super Shortcut> continuation) {
      // id is bound at index 1, and the query is released in the finally below.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT json FROM shortcuts WHERE id = ?", 1);
      query.bindLong(1, id);
      return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), () -> {
         Cursor cursor = this.database.query(query, null);
         try {
            // With no row for the id the result is null. Otherwise column 0 is decoded with the
            // converter registered on the database.
            return cursor.moveToFirst()
               ? this.database.getTypeConverter(JsonConverters.class).fromJson(Shortcut.class, cursor.getString(0))
               : null;
         } finally {
            cursor.close();
            query.release();
         }
      }, continuation);
   }
}
