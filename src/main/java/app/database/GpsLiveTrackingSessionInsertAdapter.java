/*
 * Binds a GpsLiveTrackingSession to an INSERT OR REPLACE statement, so writing a session whose id
 * already exists overwrites that row. The race and last passing are written as JSON text built
 * with Moshi adapters from the DAO's converters, or as SQL NULL when absent. The two enums are
 * written by explicit names. The column order in createQuery must match bind indices 1 to 6.
 */
package app.database;

import checks.NullChecks;

import json.JsonConverters;

import app.dispatch2.GpsLiveTrackingSession;

import json.JsonConverter;

import com.squareup.moshi.internal.Util;

import kotlin.NoWhenBranchMatchedException;

import nu.veldezo.event_core.data.db.EventDatabase_Impl;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.gps_tracking.LastGpsPassing;

import persistence.InsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GpsLiveTrackingSessionInsertAdapter extends InsertionAdapter {
    public final GpsLiveTrackingSessionDao dao;

    public GpsLiveTrackingSessionInsertAdapter(EventDatabase_Impl database, GpsLiveTrackingSessionDao dao) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `gps_live_tracking_session` (`id`,`participantId`,`race`,`lastPassing`,`serviceType`,`state`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException if the adapter is given an entity of any other type.
        GpsLiveTrackingSession session = (GpsLiveTrackingSession) entity;
        NullChecks.checkNotNullParameter("statement", statement);
        NullChecks.checkNotNullParameter("entity", session);
        statement.bindLong(1, session.id);
        statement.bindLong(2, session.participantId);
        GpsLiveTrackingSessionDao dao = this.dao;
        // Fetching the converters through the accessor builds the DAO's lazy converter even when
        // race is null.
        JsonConverters converters = GpsLiveTrackingSessionDao.access$getConverter(dao);
        Race race = session.race;
        String lastPassingJson = null;
        String raceJson;
        if (race != null) {
            JsonConverter jsonConverter = converters.jsonConverter;
            // getClass() here only forces a NullPointerException if jsonConverter is null; its
            // result is ignored.
            jsonConverter.getClass();
            raceJson = jsonConverter.adapter(Race.class, Util.NO_ANNOTATIONS).toJson(race);
        } else {
            converters.getClass();
            raceJson = null;
        }

        if (raceJson == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, raceJson);
        }

        // The converters are read again straight from the lazy field; they feed column 4.
        JsonConverters passingConverters = (JsonConverters) dao.converterLazy.getValue();
        LastGpsPassing lastPassing = session.lastPassing;
        if (lastPassing != null) {
            JsonConverter jsonConverter = passingConverters.jsonConverter;
            jsonConverter.getClass();
            lastPassingJson = jsonConverter.adapterForField(LastGpsPassing.class, Util.NO_ANNOTATIONS, null).toJson(lastPassing);
        } else {
            passingConverters.getClass();
        }

        if (lastPassingJson == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, lastPassingJson);
        }

        String serviceType;
        // Each enum constant maps to a fixed string, so stored values follow these literals and
        // not the constant names. A constant without a branch throws NoWhenBranchMatchedException.
        switch (session.serviceType) {
            case DISTANCE:
                serviceType = "DISTANCE";
                break;
            case TIMELINE:
                serviceType = "TIMELINE";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        statement.bindString(5, serviceType);
        String state;
        switch (session.state) {
            case Started:
                state = "Started";
                break;
            case Paused:
                state = "Paused";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        statement.bindString(6, state);
    }
}
