/*
 * Status badge for a disabled GPS, built from the gps_disabled color and the location-off icon.
 */
package app.dispatch2;

import events.tracx.courseduduc.R;
import status.StatusBadge;

public final class GpsDisabledBadge extends StatusBadge {
    /**
     * Both constants get identical arguments but are separate instances.
     */
    public static final GpsDisabledBadge GPS_DISABLED_COPY = new GpsDisabledBadge(R.color.gps_disabled, R.drawable.ic_location_off);
    public static final GpsDisabledBadge GPS_DISABLED = new GpsDisabledBadge(R.color.gps_disabled, R.drawable.ic_location_off);

    public GpsDisabledBadge(int colorRes, int iconRes) {
        super(colorRes, iconRes);
    }
}
