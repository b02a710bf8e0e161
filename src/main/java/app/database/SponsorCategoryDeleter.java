package app.database;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

import runtime.LazyValue;

/**
 * Sponsor category DAO that can clear the table. clearAdapter is built with kind 0, which is
 * "DELETE FROM sponsor_category".
 */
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
      // Kind 0 selects the sponsor_category statement in ClearTableQuery.
      this.clearAdapter = new ClearTableQuery(database, 0);
   }
}
