/*
 * Manages the sponsor_category table through Room's coroutine execute. The ClearTableQuery of kind
 * 0 empties the table. A DeleteSponsorCategoriesTask of kind 0 passes categories to the
 * MultiInsertionAdapter, and one of kind 1 deletes rows whose ids are not listed. getCategories
 * reads each row's json in rowid order and decodes it with the lazily created converter.
 * deleteAndSaveCategories wraps clearing and saving in one outer transaction, so a failed save
 * also undoes the clear.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.event_core.data.model.SponsorCategory;
import json.JsonConverters;

import persistence.AppDatabase;

import runtime.LazyValue;

public final class SponsorCategoryDeleter implements SponsorDao {
   public static final kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2 SCHEMA_VERSION = new kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2(26, 0);
   public final LazyValue converterLazy;
   public final ClearTableQuery clearAdapter;
   public final AppDatabase database;
   public final MultiInsertionAdapter deleteAdapter;

   public SponsorCategoryDeleter(EventDatabase_Impl database) {
      LazyInitializer initializer = new LazyInitializer(database, 24);
      this.converterLazy = new LazyValue(initializer);
      this.database = database;
      this.deleteAdapter = new MultiInsertionAdapter(database, this, 2);
      // Kind 0 selects DELETE FROM sponsor_category.
      this.clearAdapter = new ClearTableQuery(database, 0);
   }

   @Override
   public final Object deleteCategories(List<Long> ids, Continuation<? super Unit> continuation) {
      // Copying the ids into a new ArrayList selects the kind 1 constructor. Later changes to the
      // caller's list do not affect the delete.
      return CoroutinesRoom.execute(this.database, true, new DeleteSponsorCategoriesTask(new ArrayList(ids), this), continuation);
   }

   /** Clears the table and stores the categories in their order, in one transaction. */
   @Override
   public final Object deleteAndSaveCategories(List<SponsorCategory> categories, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, () -> {
         this.database.beginTransaction();
         try {
            clearTable();
            // The task opens its own transaction, which nests inside this one. Nothing commits
            // until the outer transaction is marked successful and ended.
            new DeleteSponsorCategoriesTask(this, categories).call();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public final Object getCategories(Continuation<? super List<SponsorCategory>> continuation) {
      // Rows come back in rowid order, and column 0 is the json text of each category.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT json FROM sponsor_category ORDER BY rowid", 0);
      return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), () -> {
         Cursor cursor = this.database.query(query, null);
         try {
            JsonConverters converter = (JsonConverters) this.converterLazy.getValue();
            List<SponsorCategory> categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               categories.add(converter.fromJson(SponsorCategory.class, cursor.getString(0)));
            }
            return categories;
         } finally {
            cursor.close();
            query.release();
         }
      }, continuation);
   }

   @Override
   public final Object deleteSponsorsAndCategories(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, () -> {
         this.database.beginTransaction();
         try {
            clearTable();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
         return Unit.INSTANCE;
      }, continuation);
   }

   private void clearTable() {
      // The statement is released in finally even if the delete throws. Callers supply the
      // transaction around it.
      SupportSQLiteStatement statement = this.clearAdapter.acquire();
      try {
         statement.executeUpdateDelete();
      } finally {
         this.clearAdapter.release(statement);
      }
   }
}
