package app.database;

import app.chat.dao.EntityInserter;
import adapters.StatementAdapter;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

import runtime.LazyValue;

/**
 * Race DAO with a lazily held converter, an insertion adapter and a delete adapter for one
 * database.
 */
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
}
