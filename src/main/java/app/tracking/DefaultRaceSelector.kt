/*
 * Chooses the tracking view's race through a chain of fallbacks and passes the result to
 * selectRace.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingViewModel

import app.preferences.PreferenceHolder

suspend fun TrackingViewModel.defaultRaceSelector(races: List<Race>) {
    val selectedRace = selectedRaceId.value

    // Null if there is no profile, participant or participant race, or if that race isn't in
    // races.
    val participantRace = profileRepository.getProfile()?.participant?.id
        ?.let { participantsRepository.participantDao.getParticipant(it)?.race?.id }
        ?.takeIf { races.any { race -> race.id == it } }

    val lastViewedRace = PreferenceHolder.defaultPreferences.getLong("last_race_id", -1)
        .takeIf { it != -1L }
        ?.takeIf { races.any { race -> race.id == it } }

    // Only evaluated if every earlier candidate is null; it is -1 when races is empty.
    val firstRace by lazy { races.firstOrNull()?.id ?: -1L }

    // Selected race first, then the participant's race, the last viewed race and finally the first race
    selectRace(selectedRace ?: participantRace ?: lastViewedRace ?: firstRace)
}
