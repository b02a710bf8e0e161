/*
 * Provides four deferred actions on the tracking map fragment behind one d() method, with type
 * selecting which: build a GpsStatusChecker, re-apply the current participant selection, launch
 * the GPS refresher, or send a timing event. Only type 0 returns an object other than Unit.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import builders.CoroutineUtils;

import app.location.GpsStatusChecker;

import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import kotlin.Unit;

public final class TrackingSupplier implements dm.a {
    /**
     * 0 to 2 have their own cases; every other value runs the timing event branch.
     */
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
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Context contextRequireContext = trackingMapFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                // A new checker is created on each call, bound to the fragment's current context;
                // requireContext throws if the fragment is detached.
                return new GpsStatusChecker(contextRequireContext);
            case 1:
                KProperty[] kPropertyArr2 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // Passes the currently selected participant id back to selectParticipant,
                // re-applying the same selection; a null id is passed on as null.
                trackingMapFragment.getTrackingViewModel().selectParticipant(trackingMapFragment.getTrackingViewModel().getSelectedParticipantId().getValue());
                return unit;
            case 2:
                KProperty[] kPropertyArr3 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                GpsTrackingViewModel gpsTrackingViewModel = trackingMapFragment.getGpsTrackingViewModel();
                TrackingMapCallback trackingMapAction = new TrackingMapCallback(trackingMapFragment, 18);
                // The refresher runs in the GPS view model's scope with callback 18 built around
                // the fragment.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(gpsTrackingViewModel), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> GpsTrackingRefresherKt.gpsTrackingRefresher(gpsTrackingViewModel, trackingMapAction, (kotlin.coroutines.Continuation<? super Unit>) continuation), 3);
                return unit;
            default:
                KProperty[] kPropertyArr4 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // MapButtonClickListener action 10 reaches this branch through TrackingSupplier
                // type 3.
                trackingMapFragment.getGpsTrackingViewModel().onTimingEvent(new TrackingMapCallback(0, trackingMapFragment));
                return unit;
        }
    }
}
