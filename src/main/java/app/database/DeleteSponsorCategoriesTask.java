/*
 * Runs one of two writes on the owner's database as a Callable, chosen by which constructor built
 * the task. The (owner, list) form passes the list to the owner's deleteAdapter insert inside a
 * transaction. The (ArrayList, owner) form deletes every sponsor_category row whose id is absent
 * from the list. call runs the chosen write and returns Unit, so the task can be handed to Room's
 * coroutine execute. Each path commits only when its write returns normally; otherwise
 * endTransaction in finally ends the transaction without committing it.
 */
package app.database;

import checks.NullChecks;

import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import persistence.AppDatabase;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class DeleteSponsorCategoriesTask implements Callable {
    public final int kind;
    public final List ids;
    public final SponsorCategoryDeleter owner;

    /**
     * Kind 0: the list holds entities that are handed to the adapter's insert.
     */
    public DeleteSponsorCategoriesTask(SponsorCategoryDeleter owner, List ids) {
        this.kind = 0;
        this.owner = owner;
        this.ids = ids;
    }

    /**
     * Kind 1: the list holds the ids to keep, each read as a Number.
     */
    public DeleteSponsorCategoriesTask(ArrayList ids, SponsorCategoryDeleter owner) {
        this.kind = 1;
        this.ids = ids;
        this.owner = owner;
    }

    public final void deleteSponsorCategories() {
        int kind = this.kind;
        SponsorCategoryDeleter owner = this.owner;
        List ids = this.ids;
        switch(kind) {
            case 0: {
                AppDatabase database = owner.database;
                database.beginTransaction();
                try {
                    owner.deleteAdapter.insert((Iterable)ids);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return;
            }
            default: {
                StringBuilder builder = new StringBuilder("DELETE FROM sponsor_category WHERE id NOT IN (");
                // Appends one ? per id, so three ids give "NOT IN (?,?,?)". With zero ids nothing
                // is appended between the parentheses.
                StringUtil.appendPlaceholders(builder, ids.size());
                builder.append(")");
                String sql = builder.toString();
                NullChecks.checkNotNullValue("toString(...)", sql);
                SupportSQLiteStatement statement = owner.database.compileStatement(sql);
                int index = 1;

                // SQLite bind indexes start at 1, so index advances in step with the iterator. An
                // element that is not a Number makes the cast throw before anything executes.
                for(Iterator iterator = ids.iterator(); iterator.hasNext(); ++index) {
                    long id = ((Number)iterator.next()).longValue();
                    statement.bindLong(index, id);
                }

                // Compiling and binding happen outside the transaction; only the delete itself
                // runs inside it.
                AppDatabase database = owner.database;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return;
            }
        }
    }

    @Override
    public final Object call() {
        Unit result = Unit.INSTANCE;
        // Both branches call the same method, which does its own branching on kind.
        switch(this.kind) {
            case 0:
                this.deleteSponsorCategories();
                break;
            default:
                this.deleteSponsorCategories();
        }

        return result;
    }
}
