/*
 * Base for keys that locate a stored entity by a type name, the column that holds its id, the id
 * itself and an optional parent id.
 */
package app.dispatch2;

public abstract class EntityKey {
    public final String type;
    public final String idColumn;
    public final long id;
    /**
     * May be null; the shown subclasses fill it with the event id from AppFlags.
     */
    public final Long parentId;

    public EntityKey(String type, String idColumn, long id, Long parentId) {
        this.type = type;
        this.idColumn = idColumn;
        this.id = id;
        this.parentId = parentId;
    }
}
