/*
 * Immutable snapshot of one live GPS tracking session: its id, the participant and race tracked,
 * the last GPS passing, the tracking service type and the session state. The constructor rejects a
 * null race, service type or state but accepts a null lastPassing. copy builds a new snapshot from
 * an existing one by a bit mask and requires all four reference fields to be non-null. equals
 * covers all six fields.
 */
package app.dispatch2;

import nu.veldezo.event_core.data.model.GpsSessionState;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.gps_tracking.GpsTrackingService;
import nu.veldezo.event_core.gps_tracking.LastGpsPassing;

import runtime.Intrinsics;

public final class GpsLiveTrackingSession {

    public final long id;
    public final LastGpsPassing lastPassing;
    public final long participantId;
    public final Race race;
    public final GpsTrackingService.Type serviceType;
    public final GpsSessionState state;
    
    public GpsLiveTrackingSession(long id, long participantId, Race race, LastGpsPassing lastPassing, GpsTrackingService.Type serviceType, GpsSessionState state) {
        Intrinsics.checkNotNullParameter("race", race);
        Intrinsics.checkNotNullParameter("serviceType", serviceType);
        Intrinsics.checkNotNullParameter("state", state);
        this.id = id;
        this.participantId = participantId;
        this.race = race;
        this.lastPassing = lastPassing;
        this.serviceType = serviceType;
        this.state = state;
    }

    // Each set bit of the mask takes the matching field from the given session.
    public static GpsLiveTrackingSession copy(GpsLiveTrackingSession gpsLiveTrackingSession, LastGpsPassing lastGpsPassing, GpsSessionState gpsSessionState, int mask) {
        long id;
        long participantId;
        Race race;
        LastGpsPassing lastPassing;
        GpsTrackingService.Type type;
        // Bit 1 keeps the id. When the bit is clear the id becomes 0, since copy takes no id
        // argument.
        if ((mask & 1) != 0) {
            id = gpsLiveTrackingSession.id;
        } else {
            id = 0;
        }
        if ((mask & 2) != 0) {
            participantId = gpsLiveTrackingSession.participantId;
        } else {
            participantId = 0;
        }
        // Bit 4 keeps the race. When it is clear the race is null and the check below throws, so
        // callers must set this bit; bit 16 for serviceType works the same way.
        if ((mask & 4) != 0) {
            race = gpsLiveTrackingSession.race;
        } else {
            race = null;
        }
        // Bit 8 keeps the old lastPassing. When it is clear, the lastGpsPassing argument is used.
        if ((mask & 8) != 0) {
            lastPassing = gpsLiveTrackingSession.lastPassing;
        } else {
            lastPassing = lastGpsPassing;
        }
        if ((mask & 16) != 0) {
            type = gpsLiveTrackingSession.serviceType;
        } else {
            type = null;
        }
        // Bit 32 keeps the old state. Otherwise the gpsSessionState argument stands.
        if ((mask & 32) != 0) {
            gpsSessionState = gpsLiveTrackingSession.state;
        }
        // Example: mask 55 (1+2+4+16+32) keeps everything except lastPassing, so the result is the
        // old session carrying the new passing.
        Intrinsics.checkNotNullParameter("race", race);
        Intrinsics.checkNotNullParameter("lastPassing", lastPassing);
        Intrinsics.checkNotNullParameter("serviceType", type);
        Intrinsics.checkNotNullParameter("state", gpsSessionState);
        return new GpsLiveTrackingSession(id, participantId, race, lastPassing, type, gpsSessionState);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsLiveTrackingSession)) {
            return false;
        }
        GpsLiveTrackingSession gpsLiveTrackingSession = (GpsLiveTrackingSession) obj;
        if (this.id != gpsLiveTrackingSession.id) {
            return false;
        }
        if (this.participantId != gpsLiveTrackingSession.participantId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.race, gpsLiveTrackingSession.race)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastPassing, gpsLiveTrackingSession.lastPassing)) {
            return false;
        }
        if (this.serviceType != gpsLiveTrackingSession.serviceType) {
            return false;
        }
        if (this.state != gpsLiveTrackingSession.state) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // hashCode calls lastPassing.hashCode(), so only a session with a non-null lastPassing can
        // be hashed. After id and participantId, each later field is added after the running value
        // is multiplied by 31.
        return this.state.hashCode() + ((this.serviceType.hashCode() + ((this.lastPassing.hashCode() + ((this.race.hashCode() + android.support.v4.media.session.a.b(this.participantId, Long.hashCode(this.id) * 31, 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("GpsLiveTrackingSession(id=");
        sb.append(this.id);
        sb.append(", participantId=");
        sb.append(this.participantId);
        sb.append(", race=");
        sb.append(this.race);
        sb.append(", lastPassing=");
        sb.append(this.lastPassing);
        sb.append(", serviceType=");
        sb.append(this.serviceType);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
