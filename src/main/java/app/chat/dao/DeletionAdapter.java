/*
 * Room's delete-or-update adapter for several chat tables. createQuery and bind both branch on
 * kind, so for one instance the SQL and its bindings match. bind casts the entity without a check,
 * so the entity passed to handle must fit the kind given to the constructor, or a
 * ClassCastException follows. Any kind other than 1, 3, 7 or 24 falls through to the chat_message
 * delete.
 */
package app.chat.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entities.ChatLiteMessage;
import entities.ChatMessage;
import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;

/**
 * The chat database's entity statements run through handle(); kind picks the table. Kind 24 stores
 * a queued upload (queue_item, replacing one with the same id; an id of 0 gets a new one), kind 15
 * deletes a chat message by uuid, kind 7 a timetable time slot by uuid, kind 1 a user by id, kind 3
 * updates a user.
 */
public final class DeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Set at construction; it selects both the statement text and how bind reads the entity.
     */
    public final int kind;

    public DeletionAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 24) {
            return "INSERT OR REPLACE INTO `queue_item` (`uuid`,`type`,`id`,`executeAt`,`createdAt`,`pickUpToken`,`status`,`chatId`,`message`,"
                    + "`userId`,`geofenceId`,`chatMessageUuid`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
        if (kind == 1) {
            return "DELETE FROM `user` WHERE `id` = ?";
        }
        if (kind == 3) {
            return "UPDATE OR ABORT `user` SET `id` = ?,`nickname` = ?,`phoneNumberCountryCode` = ?,`phoneNumber` = ?,`userProfileImageUpdatedAt` = ? WHERE `id` = ?";
        }
        if (kind == 7) {
            return "DELETE FROM `timetable_time_slot` WHERE `uuid` = ?";
        }
        // Default branch: every other kind, 15 included, deletes a chat message by uuid.
        return "DELETE FROM `chat_message` WHERE `uuid` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 1) {
            statement.bindLong(1, ((entities.User) entity).id);
            return;
        }
        // The UPDATE sets five columns, then matches the row on the id at index 6. Both ids come
        // from the same user, so the row keeps its id.
        if (kind == 3) {
            bindUser(statement, (entities.User) entity);
            statement.bindLong(6, ((entities.User) entity).id);
            return;
        }
        if (kind == 7) {
            bindText(statement, 1, ((entity.TimeSlot) entity).uuid);
            return;
        }
        if (kind != 24) {
            bindText(statement, 1, ((ChatMessage) entity).uuid);
            return;
        }
        // Twelve placeholders are bound in column order. Enums go in by name, and a null enum
        // binds NULL.
        ChatLiteMessage item = (ChatLiteMessage) entity;
        bindText(statement, 1, item.uuid);
        bindText(statement, 2, item.type == null ? null : item.type.name());
        // The id is bound as it is; the SQL's nullif turns a bound 0 into NULL before it reaches
        // the column.
        statement.bindLong(3, item.id);
        // Both dates go through g0_2.b, and a null result binds NULL.
        bindNumber(statement, 4, g0_2.b(item.executeAt));
        bindNumber(statement, 5, g0_2.b(item.createdAt));
        bindText(statement, 6, item.pickUpToken);
        bindText(statement, 7, item.status == null ? null : item.status.name());
        bindNumber(statement, 8, item.chatId);
        bindText(statement, 9, item.message);
        bindNumber(statement, 10, item.userId);
        bindNumber(statement, 11, item.geofenceId);
        bindText(statement, 12, item.chatMessageUuid);
    }

    /** Binds a user's five columns, id first. */
    static void bindUser(SupportSQLiteStatement statement, entities.User user) {
        statement.bindLong(1, user.id);
        bindText(statement, 2, user.nickname);
        bindText(statement, 3, user.phoneNumberCountryCode);
        bindText(statement, 4, user.phoneNumber);
        bindNumber(statement, 5, g0_2.b(user.userProfileImageUpdatedAt));
    }

    /**
     * Binds SQL NULL explicitly for a null field, so a null never reaches bindString.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The same for boxed numbers: passing a null Long to bindLong would unbox it and throw
     * NullPointerException.
     */
    private static void bindNumber(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
