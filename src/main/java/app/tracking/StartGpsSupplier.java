/*
 * Starts a GPS timeline submission for the GPS view model's current participant when d() is
 * called, passing whether it is a restart. The analytics event is sent first on every call, even
 * when the submission is then skipped.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParams;

import java.time.ZonedDateTime;

import kotlin.reflect.KProperty;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import kotlin.Unit;

public final class StartGpsSupplier implements dm.a {
    public final TrackingMapFragment fragment;
    /**
     * Passed straight to timelineSubmitTask; the start paths build instances with false and the
     * restart dialog builds them with true.
     */
    public final boolean restart;

    public StartGpsSupplier(TrackingMapFragment trackingMapFragment, boolean restart) {
        this.fragment = trackingMapFragment;
        this.restart = restart;
    }

    @Override
    public final Object d() {
        boolean restart = this.restart;
        KProperty[] kPropertyArr = TrackingMapFragment.bindingProperties;
        TrackingMapFragment trackingMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        GpsTrackingViewModel gpsTrackingViewModel = trackingMapFragment.getGpsTrackingViewModel();
        // Three callbacks built around the same fragment go to the submit task, in argument order
        // TrackingMapCallback 3, then 2, then 16.
        TrackingMapCallback trackingMapCallback = new TrackingMapCallback(2, trackingMapFragment);
        TrackingMapCallback trackingMapCallback2 = new TrackingMapCallback(3, trackingMapFragment);
        TrackingMapCallback trackingMapAction = new TrackingMapCallback(trackingMapFragment, 16);
        SenderHolder senderHolder = gpsTrackingViewModel.settings;
        senderHolder.getClass();
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("live_tracking_click_gps_start", new AnalyticsParams());
        senderHolder.sender.send(analyticsEvent);
        Participant participant = gpsTrackingViewModel.getParticipant().getValue();
        // Participant, race and the race's first timing loop must all be present; if any is null
        // nothing is submitted. Example: a race with an empty timing loop list makes firstOrNull
        // return null and the call is skipped.
        if (participant != null) {
            Race race = gpsTrackingViewModel.getRace().getValue();
            if (race != null) {
                TimingLoop timingLoop = kotlin.collections.CollectionsKt.firstOrNull(race.getTimingLoops());
                if (timingLoop != null) {
                    TimelineSubmitHandlerKt.timelineSubmitTask(gpsTrackingViewModel, participant, ZonedDateTime.now(), restart, race, timingLoop, trackingMapCallback2, trackingMapCallback, trackingMapAction);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
