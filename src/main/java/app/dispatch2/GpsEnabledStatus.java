/*
 * Status indicator pairing the gps_enabled color with the location icon, shared through the
 * gpsEnabled constant.
 */
package app.dispatch2;

import events.tracx.courseduduc.R;

import ui.StatusIndicator;

public final class GpsEnabledStatus extends StatusIndicator {
    public static final GpsEnabledStatus gpsEnabled = new GpsEnabledStatus(R.color.gps_enabled, R.drawable.ic_location);

    public GpsEnabledStatus(int colorRes, int iconRes) {
        super(colorRes, iconRes);
    }
}
