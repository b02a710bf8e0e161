/*
 * Adds nothing to ShortcutStore; every method it requires is inherited from there.
 */
package app.database;

public interface UserDaoContract extends ShortcutStore {
}
