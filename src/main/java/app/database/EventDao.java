/*
 * Wires the event DAO to its database. It holds two lazily built values, each created by a
 * LazyInitializer over the same database, and an EntityInserter for writes. The static accessor
 * gives code outside the class the first lazy value as JsonConverters.
 */
package app.database;

import app.chat.dao.EntityInserter;
import adapters.StatementAdapter;

import json.JsonConverters;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;

import persistence.AppDatabase;

import runtime.LazyValue;

public final class EventDao implements EventDaoContract {
   public static final kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2 SCHEMA_VERSION = new kotlin.reflect.jvm.internal.impl.load.kotlin.l0_2(20, 0);
   public final LazyValue converterLazy;
   public final AppDatabase database;
   public final EntityInserter insertionAdapter;
   public final LazyValue participantLazy;

   public EventDao(EventDatabase_Impl database) {
      LazyInitializer initializer = new LazyInitializer(database, 5);
      this.converterLazy = new LazyValue(initializer);
      initializer = new LazyInitializer(database, 6);
      this.participantLazy = new LazyValue(initializer);
      this.database = database;
      this.insertionAdapter = new EntityInserter(database, this, 16);
      new StatementAdapter(database, 9);
   }

   /**
    * Reads converterLazy through LazyValue and casts the result to JsonConverters; the cast throws
    * if the value is of another type.
    */
   public static final JsonConverters access$getConverter(EventDao dao) {
      return (JsonConverters)dao.converterLazy.getValue();
   }
}
