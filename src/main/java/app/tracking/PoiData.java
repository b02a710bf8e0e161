/*
 * Immutable holder for the point-of-interest layer: whether it is visible, the list of POIs and
 * the optional selected POI. equals compares visible first, then the list and the active POI with
 * areEqual, so list equality depends on the list's own equals.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import nu.veldezo.event_core.data.model.Poi;

public final class PoiData {
    public final boolean visible;
    public final List pois;
    public final Poi activePoi;

    public PoiData(boolean visible, List pois, Poi activePoi) {
        this.visible = visible;
        this.pois = pois;
        this.activePoi = activePoi;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiData)) {
            return false;
        }
        PoiData poiData = (PoiData) obj;
        return this.visible == poiData.visible && Intrinsics.areEqual(this.pois, poiData.pois) && Intrinsics.areEqual(this.activePoi, poiData.activePoi);
    }

    public final int hashCode() {
        int c = s1.d_2.c(this.pois, Boolean.hashCode(this.visible) * 31, 31);
        // A null activePoi adds 0 to the hash.
        Poi poi = this.activePoi;
        return c + (poi == null ? 0 : poi.hashCode());
    }

    public final String toString() {
        return "PoiData(visible=" + this.visible + ", pois=" + this.pois + ", activePoi=" + this.activePoi + ")";
    }
}
