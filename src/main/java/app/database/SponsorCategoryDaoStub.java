/*
 * Declares no members, so implementing it requires no methods.
 */
package app.database;

public interface SponsorCategoryDaoStub {
}
