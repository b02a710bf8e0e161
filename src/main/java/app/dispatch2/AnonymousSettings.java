/*
 * Pairs an event id with that event's EventSettings as an immutable value, with equality, hashing
 * and text form all taken from both fields.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.EventSettings;

public final class AnonymousSettings {
    public final long eventId;
    public final EventSettings settings;

    public AnonymousSettings(long eventId, EventSettings eventSettings) {
        // A null settings argument fails here, so settings is never null and hashCode can call its
        // hashCode without a check.
        Intrinsics.checkNotNullParameter(eventSettings, "settings");
        this.eventId = eventId;
        this.settings = eventSettings;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnonymousSettings)) {
            return false;
        }
        AnonymousSettings anonymousSettings = (AnonymousSettings) obj;
        if (this.eventId != anonymousSettings.eventId) {
            return false;
        }
        return Intrinsics.areEqual(this.settings, anonymousSettings.settings);
    }

    public int hashCode() {
        return (Long.hashCode(this.eventId) * 31) + this.settings.hashCode();
    }

    public String toString() {
        return "AnonymousSettings(eventId=" + this.eventId + ", settings=" + this.settings + ")";
    }
}
