/*
 * Sets up the timing-cache DAO. It holds a lazily built value, created by a LazyInitializer over
 * the database, and an EntityInserter for writes. The static accessor gives code outside the class
 * that lazy value as JsonConverters.
 */
package app.database;

import app.chat.dao.EntityInserter;
import adapters.StatementAdapter;

import companions.DaoCompanion;

import json.JsonConverters;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

import runtime.LazyValue;

public final class TimingCacheDao implements TimingCacheDaoContract {
   public static final DaoCompanion SCHEMA_VERSION = new DaoCompanion(20, 0);
   public final LazyValue converterLazy;
   public final AppDatabase database;
   public final EntityInserter insertionAdapter;

   public TimingCacheDao(EventDatabase_Impl database) {
      LazyInitializer initializer = new LazyInitializer(database, 7);
      this.converterLazy = new LazyValue(initializer);
      this.database = database;
      this.insertionAdapter = new EntityInserter(database, this, 17);
      new StatementAdapter(database, 10);
   }

   /**
    * Reads converterLazy and casts its value to JsonConverters; the cast throws if the value is of
    * another type.
    */
   public static final JsonConverters access$getConverter(TimingCacheDao dao) {
      return (JsonConverters)dao.converterLazy.getValue();
   }
}
