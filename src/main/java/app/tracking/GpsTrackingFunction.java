/*
 * One function type that serves a GpsTrackingViewModel in three ways, chosen by kind. Kinds 0 and
 * 1 read a Long id and return the race or the participant from the view model's repositories. Any
 * other kind takes a four-part tuple and derives a GpsTrackingState. When that state is built from
 * a participant and a race, it also writes the disabled-GPS popup flag to pendingUpdates for a
 * started state, and it replaces trackingJob with a new sync coroutine. Both side effects change
 * view-model fields that other code reads.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import androidx.lifecycle.v1;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;

import app.dispatch2.GpsLiveTrackingSession;
import builders.CoroutineUtils;
import app.preferences.PreferenceHolder;
import app.util.StateTuple;
import nu.veldezo.event_core.data.model.GpsSessionState;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;

public final class GpsTrackingFunction implements dm.k_2 {

    /**
     * 0 looks up a race, 1 looks up a participant, and every other value derives the tracking
     * state.
     */
    public final int kind;
    public final GpsTrackingViewModel viewModel;

    public GpsTrackingFunction(GpsTrackingViewModel gpsTrackingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = gpsTrackingViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind selects which of the view model's lambdas this instance stands for
        int kind = this.kind;
        GpsTrackingViewModel gpsTrackingViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // For kinds 0 and 1 the argument must be a Long, or the cast throws
                // ClassCastException.
                long longValue = ((Long) obj).longValue();
                Intrinsics.checkNotNullParameter(gpsTrackingViewModel, "this$0");
                return gpsTrackingViewModel.raceRepository.getRace(longValue);
            case 1:
                long longValue2 = ((Long) obj).longValue();
                Intrinsics.checkNotNullParameter(gpsTrackingViewModel, "this$0");
                return gpsTrackingViewModel.participantsRepository.getParticipant(longValue2);
            default:
                // The tuple order is the loading flag, participant, race and live session, and any
                // of them may be null.
                StateTuple tuple = (StateTuple) obj;
                Intrinsics.checkNotNullParameter(gpsTrackingViewModel, "this$0");
                Intrinsics.checkNotNullParameter(tuple, "<destruct>");
                Boolean bool = (Boolean) tuple.first;
                Participant participant = (Participant) tuple.second;
                Race race = (Race) tuple.third;
                GpsLiveTrackingSession gpsLiveTrackingSession = (GpsLiveTrackingSession) tuple.fourth;
                GpsTrackingState trackingState;
                // Missing data takes priority over loading, so a null participant or race gives
                // IdleState even while the flag is true.
                if (participant == null || race == null) {
                    trackingState = IdleState.INSTANCE;
                } else if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    trackingState = LoadingState.INSTANCE;
                } else {
                    // A null participant.state would throw NullPointerException in this enum
                    // switch.
                    switch (participant.state) {
                        case BEFORE:
                            // With no session yet, a participant in BEFORE shows the race's
                            // initial state. With a session it counts as started, with gpsEnabled
                            // true only if the session state is Started.
                            if (gpsLiveTrackingSession == null) {
                                trackingState = new InitialState(race);
                                break;
                            }
                            trackingState = new StartedState(participant, gpsLiveTrackingSession.state == GpsSessionState.Started);
                            break;
                        case DURING:
                        case RESUMED:
                            // Without a session gpsEnabled is false, so a DURING participant with
                            // a null session gives StartedState(participant, false).
                            trackingState = new StartedState(participant, gpsLiveTrackingSession != null && gpsLiveTrackingSession.state == GpsSessionState.Started);
                            break;
                        case PAUSED:
                            trackingState = new PausedState(participant, gpsLiveTrackingSession != null && gpsLiveTrackingSession.state == GpsSessionState.Started);
                            break;
                        case AFTER:
                        case FINISHED:
                            trackingState = new FinishedState(participant);
                            break;
                        default:
                            // Any participant state not listed above falls back to the initial
                            // state for the race.
                            trackingState = new InitialState(race);
                            break;
                    }
                    if (trackingState instanceof StartedState) {
                        // The disabled-GPS popup may show again once the stored time has passed
                        boolean showPopup;
                        if (((StartedState) trackingState).gpsEnabled) {
                            showPopup = false;
                        } else {
                            ChronoZonedDateTime now = ZonedDateTime.now();
                            SharedPreferences preferences = PreferenceHolder.defaultPreferences;
                            // PreferenceHolder.defaultPreferences must be set before this runs, or
                            // UninitializedPropertyAccessException is thrown.
                            if (preferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                                throw null;
                            }
                            // A missing key reads as 0 epoch millis, so any current time is after
                            // it and the popup is shown.
                            ZonedDateTime disabledPopupTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(preferences.getLong("disabled_gps_popup_time", 0L)), ZoneId.systemDefault());
                            Intrinsics.checkNotNullExpressionValue(disabledPopupTime, "ofInstant(...)");
                            showPopup = now.isAfter(disabledPopupTime);
                        }
                        // Only a StartedState writes this flag. Other states leave the previous
                        // value in place.
                        gpsTrackingViewModel.pendingUpdates.setValue(Boolean.valueOf(showPopup));
                    }
                    // The old job is cancelled and the field is cleared before a new sync is
                    // launched, so each computed state starts its own ParticipantSyncContinuation.
                    kotlinx.coroutines.Job trackingJob = gpsTrackingViewModel.trackingJob;
                    if (trackingJob != null) {
                        trackingJob.cancel(null);
                    }
                    gpsTrackingViewModel.trackingJob = null;
                    // The new coroutine receives the freshly computed state together with the view
                    // model.
                    CoroutineUtils.launch(v1.N(gpsTrackingViewModel), null, null, new ParticipantSyncContinuation(trackingState, gpsTrackingViewModel, null), 3);
                }
                // IdleState and LoadingState return before the job handling, so an earlier sync
                // job keeps running for them.
                return trackingState;
        }
    }
}
