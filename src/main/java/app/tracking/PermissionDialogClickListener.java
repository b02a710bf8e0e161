/*
 * Handles dialog button clicks on the tracking map, with type choosing the action: open this app's
 * settings page, ask again for location permission, store a time two hours ahead and then send a
 * timing event, open location settings, stop GPS tracking, or restart GPS. The which argument is
 * never read, so an instance acts the same whichever button it is attached to. Every action goes
 * through the held fragment and its view models.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import builders.CoroutineUtils;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParams;
import app.common.IndexedLambda;
import app.location.GpsStatusChecker;
import app.preferences.PreferenceHolder;
import app.preferences.PreferenceWriter;

import java.time.ZonedDateTime;

import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final TrackingMapFragment fragment;

    public PermissionDialogClickListener(TrackingMapFragment trackingMapFragment, int type) {
        this.type = type;
        this.fragment = trackingMapFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        TrackingMapFragment trackingMapFragment = this.fragment;
        switch (type) {
            case 0:
                KProperty[] kPropertyArr = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from this app's package name makes the settings screen
                // open on this app rather than on a list of apps.
                intent.setData(Uri.fromParts("package", trackingMapFragment.requireContext().getPackageName(), null));
                trackingMapFragment.startActivity(intent);
                return;
            case 1:
                KProperty[] kPropertyArr2 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // Re-requests fine and coarse location together only when the fragment still lacks
                // permission; otherwise the click does nothing.
                if (!trackingMapFragment.hasLocationPermission(true)) {
                    trackingMapFragment.backupPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                    return;
                }
                return;
            case 2:
                KProperty[] kPropertyArr3 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                SharedPreferences sharedPreferences = PreferenceHolder.INSTANCE.getDefaultPreferences();
                // Store a time two hours from now in the default preferences
                ZonedDateTime time = ZonedDateTime.now().plusMinutes(120L);
                Intrinsics.checkNotNullParameter(time, "value");
                SharedPreferences defaultPreferences = PreferenceHolder.INSTANCE.getDefaultPreferences();
                // getDefaultPreferences can return null before the holder is set up, and then the
                // click throws an uninitialized-property exception instead of writing.
                if (defaultPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                    throw null;
                }
                androidx.camera.extensions.internal.sessionprocessor.d_2.C(defaultPreferences, false, new PreferenceWriter(time, 1));
                GpsStatusChecker gpsStatusChecker = (GpsStatusChecker) trackingMapFragment.gpsAvailabilityChecker.getValue();
                Context contextRequireContext = trackingMapFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                // After storing the time, an enabled location source leads to onTimingEvent with
                // callback 1; a disabled one sends the user to location settings instead, and no
                // timing event is sent.
                if (gpsStatusChecker.isEnabled(contextRequireContext)) {
                    trackingMapFragment.getGpsTrackingViewModel().onTimingEvent(new TrackingMapCallback(1, trackingMapFragment));
                    return;
                } else {
                    trackingMapFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                }
            case 3:
                KProperty[] kPropertyArr4 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                trackingMapFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 4:
                KProperty[] kPropertyArr5 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                GpsTrackingViewModel gpsTrackingViewModel = trackingMapFragment.getGpsTrackingViewModel();
                // IndexedLambda 14 is handed to gpsTrackingStopper with the view model; the stop
                // runs in the view model's scope, so it continues after the dialog closes.
                IndexedLambda indexedLambda = new IndexedLambda(14);
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(gpsTrackingViewModel), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> GpsTrackingStopperKt.gpsTrackingStopper(gpsTrackingViewModel, indexedLambda, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3);
                return;
            default:
                KProperty[] kPropertyArr6 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                SenderHolder senderHolder = trackingMapFragment.analyticsHelper;
                // analyticsHelper is set later than construction; a click before it is assigned
                // throws instead of sending the event.
                if (senderHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("live_tracking_click_gps_restart", new AnalyticsParams());
                senderHolder.sender.send(analyticsEvent);
                // restart is true here, unlike the start button, so timelineSubmitTask receives
                // restart true.
                trackingMapFragment.checkLocationAndRun(true, new StartGpsSupplier(trackingMapFragment, true));
                return;
        }
    }
}
