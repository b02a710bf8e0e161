/*
 * Calls the followers API to sync the fixed date range given at construction.
 */
package app.repository

class DateRangeSyncLambda(
    private val repository: FollowersRepository,
    private val minDate: Long,
    private val maxDate: Long,
) {
    suspend operator fun invoke() {
        repository.followersApi.syncDateRange(minDate, maxDate)
    }
}
