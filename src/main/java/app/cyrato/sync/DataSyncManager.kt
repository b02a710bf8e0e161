/*
 * Runs one of two fixed sequences of repository sync calls, chosen by a flag. sync(force) inverts
 * its flag and goes through the companion runSync, which picks syncAllData when forced and
 * syncEvent otherwise. Each sequence awaits its calls in order and then invokes the callback it
 * was handed.
 */
package app.cyrato.sync

import app.repository.ContactRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.SponsorRepository
import app.repository.TimelineRepository

/**
 * Pulls the latest data through the repositories.
 */
class DataSyncManager(
    private val profileRepository: ProfileRepository,
    private val timelineRepository: TimelineRepository,
    private val raceRepository: RaceRepository,
    private val participantsRepository: ParticipantRepository,
    private val rankingRepository: RankingRepository,
    private val notificationsRepository: NotificationsRepository,
    private val contactRepository: ContactRepository,
    private val sponsorRepository: SponsorRepository
) {

    companion object {
        /**
         * A true forEventChanged selects the shorter event sequence; for example, sync(false)
         * arrives here with true and runs syncEvent.
         */
        suspend fun runSync(manager: DataSyncManager, forEventChanged: Boolean) {
            val onSyncFinished: suspend () -> Unit = {
            }

            if (forEventChanged) {
                manager.syncEvent(onSyncFinished = onSyncFinished)
            } else {
                manager.syncAllData(onSyncFinished = onSyncFinished)
            }
        }
    }

    /** Syncs timeline, races, participants, rankings, notifications, contacts and sponsors. */
    suspend fun syncAllData(onSyncFinished: suspend () -> Unit) {
        // These calls run one after another on the caller's coroutine; if one throws, the later
        // ones and onSyncFinished are skipped.
        timelineRepository.syncTimeline()
        raceRepository.syncRaces()
        participantsRepository.syncParticipants()
        rankingRepository.refreshRankings()
        notificationsRepository.syncNotifications()
        contactRepository.dao.replaceContacts()
        sponsorRepository.deleter.deleteSponsorsAndCategories()
        onSyncFinished()
    }

    /** Syncs profile, timeline, participants and notifications. */
    suspend fun syncEvent(onSyncFinished: suspend () -> Unit) {
        // Unlike syncAllData, this syncs the profile first and leaves races, rankings, contacts
        // and sponsors untouched.
        profileRepository.syncProfile()
        timelineRepository.syncTimeline()
        participantsRepository.syncParticipants()
        notificationsRepository.syncNotifications()
        onSyncFinished()
    }

    /** A forced sync fetches all of the event's data; otherwise the event's own data. */
    suspend fun sync(force: Boolean) = runSync(this, forEventChanged = !force)
}
