/*
 * Loading tracking state, where INSTANCE passes true only for the sixth base flag, isLoading,
 * leaving every action flag and gpsEnabled false.
 */
package app.tracking;

public final class LoadingState extends GpsTrackingState {

    public static final LoadingState INSTANCE = new LoadingState(false, false, false, false, false, true, false, false);

    public LoadingState(boolean canStart, boolean canPause, boolean canResume, boolean canStop, boolean isTracking, boolean isLoading, boolean gpsEnabled, boolean showRaceInfo) {
        super(canStart, canPause, canResume, canStop, isTracking, isLoading, gpsEnabled, showRaceInfo);
    }
}
