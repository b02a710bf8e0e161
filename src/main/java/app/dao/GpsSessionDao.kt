/*
 * Declares the suspend calls that read, insert, update and clear the stored GPS tracking session,
 * and a Flow that yields it or null.
 */
package app.dao

import app.database.SponsorCategoryDaoStub
import app.dispatch2.GpsLiveTrackingSession
import kotlinx.coroutines.flow.Flow

/** The `gps_live_tracking_session` table: the one GPS tracking session. */
interface GpsSessionDao : SponsorCategoryDaoStub {
    suspend fun deleteAll()
    fun observeSession(): Flow<GpsLiveTrackingSession?>
    suspend fun getSession(): GpsLiveTrackingSession?
    suspend fun update(session: GpsLiveTrackingSession)
    suspend fun insertSession(session: GpsLiveTrackingSession)
}
