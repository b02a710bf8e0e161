/*
 * Turns a (String, Bundle) callback into a change on the tracking map fragment, with type choosing
 * the change: 0 selects a race from the bundle, 1 selects a point of interest from it, and any
 * other value resets the fragment's navigation bar and ignores the bundle. Every branch only
 * null-checks the String argument and never reads it, and invoke returns Unit.INSTANCE in all
 * three branches.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.os.BaseBundle;
import android.os.Bundle;

import events.tracx.courseduduc.R;

import kotlin.reflect.KProperty;

import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

import kotlin.Unit;

public final class BundleResultCallback implements kotlin.jvm.functions.Function2 {
    public final int type;
    public final TrackingMapFragment fragment;

    public BundleResultCallback(TrackingMapFragment trackingMapFragment, int type) {
        this.type = type;
        this.fragment = trackingMapFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        TrackingMapFragment trackingMapFragment = this.fragment;
        switch (type) {
            case 0:
                // Both arguments are cast before the null checks, so a caller passing anything but
                // a String and a Bundle gets a ClassCastException here, and a null for a checked
                // argument throws from Intrinsics before the view model is touched.
                String str = (String) obj;
                BaseBundle baseBundle = (Bundle) obj2;
                KProperty[] kPropertyArr = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(baseBundle, "bundle");
                // A missing race_id key yields -1, and selectRace is still called with -1, so the
                // view model receives -1 rather than no call at all.
                trackingMapFragment.getTrackingViewModel().selectRace(baseBundle.getLong("race_id", -1L));
                return unit;
            case 1:
                String str2 = (String) obj;
                Bundle bundle = (Bundle) obj2;
                KProperty[] kPropertyArr2 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(str2, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // getParcelable returns null when key_selected_poi is absent, and that null goes
                // straight to selectPoi.
                trackingMapFragment.getTrackingViewModel().selectPoi((Poi) bundle.getParcelable("key_selected_poi"));
                return unit;
            default:
                String str3 = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                KProperty[] kPropertyArr3 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(str3, "<unused var>");
                Intrinsics.checkNotNullParameter(bundle2, "<unused var>");
                trackingMapFragment.getBinding().navigationBar.setSelectedItemId(R.id.unchecked_default);
                return unit;
        }
    }
}
