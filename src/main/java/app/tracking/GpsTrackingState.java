package app.tracking;

/**
 * The GPS self-tracking controls' state on the tracking map: which actions it offers (start, pause, resume,
 * stop), whether the participant is being tracked, whether it loads, whether the GPS session records, and
 * whether the GPS status (on, or off with its settings) shows. Its cases are InitialState, IdleState, LoadingState, StartedState, PausedState
 * and FinishedState.
 */
public abstract class GpsTrackingState {
    public final boolean startVisible;
    public final boolean pauseVisible;
    public final boolean resumeVisible;
    public final boolean stopVisible;
    public final boolean isTracking;
    public final boolean loading;
    private final boolean gpsEnabled;
    public final boolean gpsStatusVisible;

    public GpsTrackingState(boolean startVisible, boolean pauseVisible, boolean resumeVisible, boolean stopVisible, boolean isTracking, boolean loading, boolean gpsEnabled, boolean gpsStatusVisible) {
        this.startVisible = startVisible;
        this.pauseVisible = pauseVisible;
        this.resumeVisible = resumeVisible;
        this.stopVisible = stopVisible;
        this.isTracking = isTracking;
        this.loading = loading;
        this.gpsEnabled = gpsEnabled;
        this.gpsStatusVisible = gpsStatusVisible;
    }

    public boolean getGpsEnabled() {
        return this.gpsEnabled;
    }
}
