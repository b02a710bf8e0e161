package app.database;

import kotlin.jvm.functions.Function0;
import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import json.JsonConverters;

/**
 * Builds the converter a DAO of the event database holds lazily; kind names the DAO. Every DAO's
 * columns go through the database's JSON converter.
 */
public final class LazyInitializer implements Function0<Object> {
    public final EventDatabase_Impl database;
    public final int kind;

    public LazyInitializer(EventDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return database.getTypeConverter(JsonConverters.class);
    }
}
