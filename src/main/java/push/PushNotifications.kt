package push

import androidx.lifecycle.MutableLiveData

/** Whether the app may show push notifications, as last checked. */
object PushNotifications {
    val pushState = MutableLiveData<Boolean>()
}
