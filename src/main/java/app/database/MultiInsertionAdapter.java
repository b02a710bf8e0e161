/*
 * Supplies the insert statement and its bindings for one of two tables, chosen by kind: 1 writes
 * rankings, 2 sponsor categories. Room calls createQuery to build the statement, then bind for
 * each entity.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import nu.veldezo.event_core.data.model.Ranking;
import nu.veldezo.event_core.data.model.SponsorCategory;
import json.JsonConverters;

/** Insert adapter of the event database's DAOs; kind selects the table, owner is the DAO. */
public final class MultiInsertionAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;
    public final Object owner;

    public MultiInsertionAdapter(RoomDatabase database, Object owner, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 1) {
            return "INSERT OR REPLACE INTO `rankings` (`id`,`name`,`race_id`,`status`,`filterable`,`timingType`) VALUES (?,?,?,?,?,?)";
        }
        if (kind == 2) {
            return "INSERT OR REPLACE INTO `sponsor_category` (`id`,`json`) VALUES (?,?)";
        }
        // Any other kind fails here, when the statement is first built, before bind is reached.
        throw new IllegalStateException("No insert statement of kind " + kind);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 2) {
            SponsorCategory category = (SponsorCategory) entity;
            statement.bindLong(1, category.id);
            // The whole category is stored as JSON; owner must be a SponsorCategoryDeleter, whose
            // lazily held converter encodes it.
            JsonConverters converter = (JsonConverters) ((SponsorCategoryDeleter) owner).converterLazy.getValue();
            statement.bindString(2, converter.toJson(SponsorCategory.class, category));
            return;
        }
        Ranking ranking = (Ranking) entity;
        statement.bindLong(1, ranking.id);
        statement.bindString(2, ranking.name);
        statement.bindLong(3, ranking.raceId);
        // Enums are stored by name and filterable as 1 or 0, so a filterable ranking binds 1 at
        // position 5.
        statement.bindString(4, ranking.status.name());
        statement.bindLong(5, ranking.filterable ? 1 : 0);
        statement.bindString(6, ranking.timingType.name());
    }
}
