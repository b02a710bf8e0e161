package app.database;

import app.chat.dao.UpdateAdapter;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

/**
 * User DAO. It keeps only the database and one adapter, and has no converter.
 */
public final class UserDao implements UserDaoContract {
   public static final kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2 SCHEMA_VERSION = new kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2(26, 0);
   public final AppDatabase database;
   public final UpdateAdapter insertionAdapter;

   public UserDao(EventDatabase_Impl database) {
      this.database = database;
      this.insertionAdapter = new UpdateAdapter(database, 13);
   }
}
