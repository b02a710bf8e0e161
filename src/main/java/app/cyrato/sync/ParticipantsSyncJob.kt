/*
 * Invoking the job calls setGpsEnabled(eventId, false) on the owner's participants repository.
 */
package app.cyrato.sync

class ParticipantsSyncJob(
    private val owner: LiveTrackingUpdater,
    private val eventId: Long
) {

    suspend operator fun invoke() {
        owner.participantsRepository.setGpsEnabled(eventId, false)
    }
}
