package app.database;

import app.chat.dao.EntityInserter;
import adapters.StatementAdapter;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

import runtime.LazyValue;

/**
 * Timing DAO bound to one database, with one lazily held converter and an insertion adapter.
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
}
