/*
 * Adds nothing to SponsorStore; every method it requires is inherited from there.
 */
package app.database;

public interface SponsorDao extends SponsorStore {
}
