/*
 * Tracking state with no data, where INSTANCE passes false for all eight base flags, so every
 * action flag, isLoading and gpsEnabled are off.
 */
package app.tracking;

public final class IdleState extends GpsTrackingState {

    public static final IdleState INSTANCE = new IdleState(false, false, false, false, false, false, false, false);

    public IdleState(boolean canStart, boolean canPause, boolean canResume, boolean canStop, boolean isTracking, boolean isLoading, boolean gpsEnabled, boolean showRaceInfo) {
        super(canStart, canPause, canResume, canStop, isTracking, isLoading, gpsEnabled, showRaceInfo);
    }
}
