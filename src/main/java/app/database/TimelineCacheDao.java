/*
 * Sets up the timeline-cache DAO. It holds a lazily built value, created by a LazyInitializer over
 * the database, and an EntityInserter for writes on the same database. No query methods are
 * declared in this class.
 */
package app.database;

import app.chat.dao.EntityInserter;
import adapters.StatementAdapter;

import companions.DaoCompanion;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

import runtime.LazyValue;

public final class TimelineCacheDao implements TimelineCacheDaoContract {
   public static final DaoCompanion SCHEMA_VERSION = new DaoCompanion(23, 0);
   public final LazyValue converterLazy;
   public final AppDatabase database;
   public final EntityInserter insertionAdapter;

   public TimelineCacheDao(EventDatabase_Impl database) {
      LazyInitializer initializer = new LazyInitializer(database, 17);
      this.converterLazy = new LazyValue(initializer);
      this.database = database;
      this.insertionAdapter = new EntityInserter(database, this, 25);
      new StatementAdapter(database, 21);
   }
}
