package nu.veldezo.event_core.feature.explore

import androidx.fragment.app.Fragment

/** The explore screen's notifications adapter; the screen makes it but shows no list of it (its toolbar icon shows the unread badge). */
class ExploreNotificationAdapter(fragment: Fragment)
