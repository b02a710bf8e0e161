package app.tracking;

import android.content.Context;

import androidx.lifecycle.v1;

import app.location.GpsStatusChecker;

import km.KProperty;

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import ql.Unit;

/**
 * Deferred actions run by the fragment, with type picking one. Type 0 returns a new
 * GpsStatusChecker rather than Unit, so callers cannot assume a Unit result.
 */
public final class TrackingSupplier implements dm.a {
    public final int type;
    public final TrackingMapFragment fragment;

    public TrackingSupplier(TrackingMapFragment trackingMapFragment, int type) {
        this.type = type;
        this.fragment = trackingMapFragment;
    }

    @Override
    public final Object d() {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        TrackingMapFragment trackingMapFragment = this.fragment;
        switch (type) {
            case 0:
                KProperty[] kPropertyArr = TrackingMapFragment.bindingProperties;
                je.Intrinsics.h("this$0", trackingMapFragment);
                Context contextRequireContext = trackingMapFragment.requireContext();
                je.Intrinsics.g("requireContext(...)", contextRequireContext);
                return new GpsStatusChecker(contextRequireContext);
            case 1:
                KProperty[] kPropertyArr2 = TrackingMapFragment.bindingProperties;
                je.Intrinsics.h("this$0", trackingMapFragment);
                // Re-selects the current participant id, passing null when none is selected.
                trackingMapFragment.getTrackingViewModel().selectParticipant((Long) trackingMapFragment.getTrackingViewModel().selectedParticipantId.d());
                return unit;
            case 2:
                KProperty[] kPropertyArr3 = TrackingMapFragment.bindingProperties;
                je.Intrinsics.h("this$0", trackingMapFragment);
                GpsTrackingViewModel gpsTrackingViewModel = trackingMapFragment.getGpsTrackingViewModel();
                TrackingMapAction trackingMapAction = new TrackingMapAction(trackingMapFragment, 18);
                // trackingMapAction code 18 travels with the GpsTrackingRefresher, so its effect
                // comes later, not in this call.
                oa.b_2.C(v1.N(gpsTrackingViewModel), null, null, new GpsTrackingRefresher(gpsTrackingViewModel, trackingMapAction, null), 3);
                return unit;
            default:
                KProperty[] kPropertyArr4 = TrackingMapFragment.bindingProperties;
                je.Intrinsics.h("this$0", trackingMapFragment);
                trackingMapFragment.getGpsTrackingViewModel().onTimingEvent(new TrackingMapCallback(0, trackingMapFragment));
                return unit;
        }
    }
}
