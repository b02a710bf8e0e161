package nu.veldezo.event_core.feature.profile.tour

import events.tracx.courseduduc.R

/** The pages of the profile tour, in the order shown. */
enum class TourItem(val titleRes: Int, val textRes: Int) {
    FOLLOW(R.string.profile_tour_follow_title, R.string.profile_tour_follow_text),
    LIVE(R.string.profile_tour_live_title, R.string.profile_tour_live_text),
    SHARE(R.string.profile_tour_share_title, R.string.profile_tour_share_text),
}
