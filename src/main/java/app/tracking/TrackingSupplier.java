package app.tracking;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import builders.CoroutineUtils;

import app.location.GpsStatusChecker;

import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import kotlin.Unit;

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
                je.d_2.h("this$0", trackingMapFragment);
                Context contextRequireContext = trackingMapFragment.requireContext();
                je.d_2.g("requireContext(...)", contextRequireContext);
                return new GpsStatusChecker(contextRequireContext);
            case 1:
                KProperty[] kPropertyArr2 = TrackingMapFragment.bindingProperties;
                je.d_2.h("this$0", trackingMapFragment);
                // Re-selects the current participant id, passing null when none is selected.
                trackingMapFragment.getTrackingViewModel().selectParticipant(trackingMapFragment.getTrackingViewModel().getSelectedParticipantId().getValue());
                return unit;
            case 2:
                KProperty[] kPropertyArr3 = TrackingMapFragment.bindingProperties;
                je.d_2.h("this$0", trackingMapFragment);
                GpsTrackingViewModel gpsTrackingViewModel = trackingMapFragment.getGpsTrackingViewModel();
                TrackingMapCallback trackingMapAction = new TrackingMapCallback(trackingMapFragment, 18);
                // trackingMapAction code 18 travels with the GpsTrackingRefresher, so its effect
                // comes later, not in this call.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(gpsTrackingViewModel), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> GpsTrackingRefresherKt.gpsTrackingRefresher(gpsTrackingViewModel, trackingMapAction, (kotlin.coroutines.Continuation<? super Unit>) continuation), 3);
                return unit;
            default:
                KProperty[] kPropertyArr4 = TrackingMapFragment.bindingProperties;
                je.d_2.h("this$0", trackingMapFragment);
                trackingMapFragment.getGpsTrackingViewModel().onTimingEvent(new TrackingMapCallback(0, trackingMapFragment));
                return unit;
        }
    }
}
