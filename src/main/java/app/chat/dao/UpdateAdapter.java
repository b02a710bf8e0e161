/*
 * Builds the insert statement and its binding for one of two tables, chosen by kind. Kind 10
 * writes a user row through DeletionAdapter's binder. Kind 13 writes a shortcut as its id plus the
 * shortcut serialized to JSON by the database's JsonConverters.
 */
package app.chat.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import nu.veldezo.event_core.data.model.Shortcut;
import json.JsonConverters;

/** Insert adapter of the DAOs that hold no converter of their own; kind selects the table: 13 shortcuts, 10 the chat database's user. */
public final class UpdateAdapter extends EntityInsertionAdapter<Object> {
    public final RoomDatabase database;
    public final int kind;

    public UpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.database = database;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 10) {
            return "INSERT OR REPLACE INTO `user` (`id`,`nickname`,`phoneNumberCountryCode`,`phoneNumber`,`userProfileImageUpdatedAt`) VALUES (?,?,?,?,?)";
        }
        if (kind == 13) {
            return "INSERT OR REPLACE INTO `shortcuts` (`id`,`json`) VALUES (?,?)";
        }
        // Room builds the statement when it is first acquired, so any other kind fails at the
        // first insert, not in the constructor.
        throw new IllegalStateException("No insert statement of kind " + kind);
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 10) {
            DeletionAdapter.bindUser(statement, (entities.User) entity);
            return;
        }
        // Only kind 13 reaches this point, since any other kind already threw in createQuery.
        Shortcut shortcut = (Shortcut) entity;
        statement.bindLong(1, shortcut.id);
        statement.bindString(2, database.getTypeConverter(JsonConverters.class).toJson(Shortcut.class, shortcut));
    }
}
