package app.tracking;

/** What the GPS self-tracking timer shows: the countdown to the start (Countdown), the running time, the finish. */
public interface TimerState {
}
