package notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The count of unread notifications that the toolbar's notifications icon shows. */
object NotificationBadge {
    private val count = MutableLiveData(0)
    val unreadCount: LiveData<Int> = count

    fun update(unread: Int) {
        count.postValue(unread)
    }

    fun setUnreadCount(unread: Int) = update(unread)
}
