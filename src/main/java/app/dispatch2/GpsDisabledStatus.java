/*
 * Status indicator pairing the gps_disabled color with the pause icon, shared through the
 * gpsDisabled constant.
 */
package app.dispatch2;

import events.tracx.courseduduc.R;

import ui.StatusIndicator;

public final class GpsDisabledStatus extends StatusIndicator {
    public static final GpsDisabledStatus gpsDisabled = new GpsDisabledStatus(R.color.gps_disabled, R.drawable.ic_pause);

    public GpsDisabledStatus(int colorRes, int iconRes) {
        super(colorRes, iconRes);
    }
}
