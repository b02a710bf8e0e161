package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * Holds path, timelines and cyrato for the tracking view. equals and hashCode use all three
 * lists, and hashCode reads path and cyrato directly, so a null there throws.
 */
public final class TrackingData {
    public final List path;
    public final List timelines;
    public final List cyrato;

    public TrackingData(List path, List timelines, List cyrato) {
        this.path = path;
        this.timelines = timelines;
        this.cyrato = cyrato;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingData)) {
            return false;
        }
        TrackingData trackingData = (TrackingData) obj;
        return Intrinsics.areEqual(this.path, trackingData.path) && Intrinsics.areEqual(this.timelines, trackingData.timelines) && Intrinsics.areEqual(this.cyrato, trackingData.cyrato);
    }

    public final int hashCode() {
        return this.cyrato.hashCode() + s1.d_2.c(this.timelines, this.path.hashCode() * 31, 31);
    }

    public final String toString() {
        return "TrackingData(path=" + this.path + ", timelines=" + this.timelines + ", cyrato=" + this.cyrato + ")";
    }
}
