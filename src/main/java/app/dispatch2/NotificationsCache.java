/*
 * Pairs an event id with the list of Notification values kept for it, as a value compared and
 * hashed by both fields.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class NotificationsCache {
    public final long eventId;
    public final List<nu.veldezo.event_core.data.model.Notification> notifications;

    public NotificationsCache(long eventId, List list) {
        // A null list fails here, while an empty list is accepted.
        Intrinsics.checkNotNullParameter(list, "notifications");
        this.eventId = eventId;
        // The reference is stored as given, so later changes to that list show in this object's
        // equals, hashCode and text form.
        this.notifications = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsCache)) {
            return false;
        }
        NotificationsCache notificationsCache = (NotificationsCache) obj;
        if (this.eventId != notificationsCache.eventId) {
            return false;
        }
        return Intrinsics.areEqual(this.notifications, notificationsCache.notifications);
    }

    public int hashCode() {
        return this.notifications.hashCode() + (Long.hashCode(this.eventId) * 31);
    }

    public String toString() {
        return "NotificationsCache(eventId=" + this.eventId + ", notifications=" + this.notifications + ")";
    }
}
