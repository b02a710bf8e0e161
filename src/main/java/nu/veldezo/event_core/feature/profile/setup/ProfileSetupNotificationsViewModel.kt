/*
 * Holds the latest map from channel name to enabled flag; the fragment writes and observes the
 * same LiveData object.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

class ProfileSetupNotificationsViewModel : BaseViewModel() {
    val mutableNotificationSettings = MutableLiveData<Map<String, Boolean>>()
    val notificationSettings = mutableNotificationSettings
}
