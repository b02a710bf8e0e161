package app.tracking;

/**
 * The GPS self-tracking controls' state on the tracking map: which actions it offers (start, pause, resume,
 * stop), whether the participant is being tracked, whether it loads, whether the GPS session records, and
 * whether the race info shows. Its cases are InitialState, IdleState, LoadingState, StartedState, PausedState
 * and FinishedState.
 */
public abstract class GpsTrackingState {
    public final boolean canStart;
    public final boolean canPause;
    public final boolean canResume;
    public final boolean canStop;
    public final boolean isTracking;
    public final boolean isLoading;
    private final boolean gpsEnabled;
    public final boolean showRaceInfo;

    public GpsTrackingState(boolean canStart, boolean canPause, boolean canResume, boolean canStop, boolean isTracking, boolean isLoading, boolean gpsEnabled, boolean showRaceInfo) {
        this.canStart = canStart;
        this.canPause = canPause;
        this.canResume = canResume;
        this.canStop = canStop;
        this.isTracking = isTracking;
        this.isLoading = isLoading;
        this.gpsEnabled = gpsEnabled;
        this.showRaceInfo = showRaceInfo;
    }

    public boolean getGpsEnabled() {
        return this.gpsEnabled;
    }
}
