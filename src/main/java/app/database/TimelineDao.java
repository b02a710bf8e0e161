/*
 * Extends TimelineStore without adding members; its methods come from there.
 */
package app.database;

public interface TimelineDao extends TimelineStore {
}
