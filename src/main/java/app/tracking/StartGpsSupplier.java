package app.tracking;

import androidx.lifecycle.v1;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParams;

import km.KProperty;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import ql.Unit;

/**
 * Starts GPS tracking for the loaded participant. restart is passed unchanged to
 * GpsStartCoroutine, and callers use false to start and true to restart.
 */
public final class StartGpsSupplier implements dm.a {
    public final TrackingMapFragment fragment;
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
        je.Intrinsics.h("this$0", trackingMapFragment);
        GpsTrackingViewModel gpsTrackingViewModel = trackingMapFragment.getGpsTrackingViewModel();
        TrackingMapCallback trackingMapCallback = new TrackingMapCallback(2, trackingMapFragment);
        TrackingMapCallback trackingMapCallback2 = new TrackingMapCallback(3, trackingMapFragment);
        TrackingMapAction trackingMapAction = new TrackingMapAction(trackingMapFragment, 16);
        SenderHolder senderHolder = gpsTrackingViewModel.settings;
        senderHolder.getClass();
        // The start click is logged even when nothing starts below.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("live_tracking_click_gps_start", new AnalyticsParams((Long) null, 3));
        senderHolder.sender.send(analyticsEvent);
        Participant participant = (Participant) gpsTrackingViewModel.participant.d();
        if (participant != null) {
            // The value held in timingLoop is a Race.
            Race race = (Race) gpsTrackingViewModel.timingLoop.d();
            if (race != null) {
                // Starts only when a participant, a race and a loop from race.timingLoops are all
                // present. Otherwise the log is the only effect.
                TimingLoop timingLoop = (TimingLoop) rl.v_2.A0(race.timingLoops);
                if (timingLoop != null) {
                    oa.b_2.C(v1.N(gpsTrackingViewModel), null, null, new GpsStartCoroutine(gpsTrackingViewModel, participant, race, timingLoop, trackingMapCallback2, restart, trackingMapCallback, trackingMapAction, null), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
