/*
 * Builds argument-free NavDirections for the inbox's two outgoing actions, to pass to
 * NavController.navigate.
 */
package nu.veldezo.event_core.feature.notifications

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import events.tracx.courseduduc.R

/** The inbox's navigation actions: the notification preferences and the app's. */
object NotificationsFragmentDirections {
    /**
     * navigate throws if the current graph has no action with this ID.
     */
    fun actionNotificationsFragmentToNotificationsPreferenceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationsFragment_to_notificationsPreferenceFragment)

    fun actionNotificationsFragmentToAppPreferenceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationsFragment_to_appPreferenceFragment)
}
