package app.database;

import app.chat.dao.EntityInserter;
import adapters.StatementAdapter;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

import runtime.LazyValue;

/**
 * Sponsor category DAO with a lazily held converter and an insertion adapter, typed as a
 * TimelineDao.
 */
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
}
