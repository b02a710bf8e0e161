package nu.veldezo.event_core.feature.timeline

import androidx.navigation.NavController

/** Whether the back stack holds the destination [id]. */
fun NavController.hasDestination(id: Int): Boolean = runCatching { getBackStackEntry(id) }.isSuccess
