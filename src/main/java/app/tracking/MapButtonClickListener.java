/*
 * Handles clicks on the tracking map screen: one listener class serves many buttons, and the
 * action number given at construction picks which branch of onClick runs. Branches pop or change
 * navigation, send analytics events through the tracking repository's sender, toggle the marker
 * sheet, open system settings, show a stop confirmation dialog, or start GPS work. That GPS work
 * either runs directly in the GPS view model's scope or goes through the fragment's
 * checkLocationAndRun with a StartGpsSupplier or TrackingSupplier. Branches that call
 * requireContext throw when the fragment is not attached.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import builders.CoroutineUtils;

import com.google.android.gms.location.LocationServices;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParams;
import location.LocationPermissions;
import app.ui.compose.IconDialogBuilder;

import events.tracx.courseduduc.R;

import kotlin.reflect.KProperty;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;

public final class MapButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 11 have their own cases and every other value, negative
     * ones included, opens location source settings.
     */
    public final int action;
    public final TrackingMapFragment fragment;

    public MapButtonClickListener(TrackingMapFragment trackingMapFragment, int action) {
        this.action = action;
        this.fragment = trackingMapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TrackingMapFragment trackingMapFragment = this.fragment;
        switch (action) {
            case 0:
                KProperty[] kPropertyArr = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // Only pops the fragment's NavController back stack; no analytics event is sent
                // for this button.
                trackingMapFragment.getNavigator().popBackStack();
                return;
            case 1:
                KProperty[] kPropertyArr2 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // Calling getClass() on the holder throws a NullPointerException when the
                // repository field is null, before any event object is built.
                SenderHolder senderHolder = trackingMapFragment.getTrackingViewModel().trackingRepository;
                senderHolder.getClass();
                AnalyticsParams analyticsParams = new AnalyticsParams();
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("live_tracking_click_following", analyticsParams);
                senderHolder.sender.send(analyticsEvent);
                // The favorites action id and the fragment's NavController are handed to a.t;
                // action 4 runs this same event and call.
                android.support.v4.media.session.a.t(R.id.action_tracking_map_to_favoritesFragment, trackingMapFragment.getNavigator());
                return;
            case 2:
                KProperty[] kPropertyArr3 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // The participant selection is cleared before the permission check, so it is
                // cleared even when location permission is missing and no availability query is
                // made.
                trackingMapFragment.getTrackingViewModel().selectParticipant(null);
                Context contextRequireContext = trackingMapFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                // Built on every click but only used when hasPermission(context, false) returns
                // true.
                TrackingMapCallback trackingMapAction = new TrackingMapCallback(trackingMapFragment, 15);
                if (LocationPermissions.hasPermission(contextRequireContext, false)) {
                    // Query location availability through the Play services location client
                    // trackingMapAction goes along with the request, so any follow-up happens when
                    // the result arrives, after this click has returned.
                    LocationServices.getFusedLocationProviderClient(contextRequireContext).getLocationAvailability()
                            .addOnSuccessListener(trackingMapAction::invoke);
                }
                return;
            case 3:
                KProperty[] kPropertyArr4 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                TrackingViewModel trackingViewModel = trackingMapFragment.getTrackingViewModel();
                SenderHolder senderHolder2 = trackingViewModel.trackingRepository;
                senderHolder2.getClass();
                AnalyticsParams analyticsParams2 = new AnalyticsParams();
                AnalyticsEvent analyticsEvent2 = new AnalyticsEvent("live_tracking_click_toggle_markers", analyticsParams2);
                senderHolder2.sender.send(analyticsEvent2);
                // A missing value counts as false, so the first press shows the sheet: null reads
                // as false and true is stored; a later press with true stored sets false.
                MutableLiveData<Boolean> visibility = trackingViewModel.isSheetVisible;
                Boolean visible = visibility.getValue();
                if (visible == null) {
                    visible = Boolean.FALSE;
                }
                visibility.setValue(Boolean.valueOf(!visible.booleanValue()));
                return;
            case 4:
                KProperty[] kPropertyArr5 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                SenderHolder senderHolder3 = trackingMapFragment.getTrackingViewModel().trackingRepository;
                senderHolder3.getClass();
                AnalyticsParams analyticsParams3 = new AnalyticsParams();
                AnalyticsEvent analyticsEvent3 = new AnalyticsEvent("live_tracking_click_following", analyticsParams3);
                senderHolder3.sender.send(analyticsEvent3);
                android.support.v4.media.session.a.t(R.id.action_tracking_map_to_favoritesFragment, trackingMapFragment.getNavigator());
                return;
            case 5:
                KProperty[] kPropertyArr6 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // checkLocationAndRun gets true and a StartGpsSupplier with restart false, so
                // timelineSubmitTask later receives restart false when the supplier's d() runs.
                trackingMapFragment.checkLocationAndRun(true, new StartGpsSupplier(trackingMapFragment, false));
                return;
            case 6:
                KProperty[] kPropertyArr7 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                GpsTrackingViewModel tracePositions = trackingMapFragment.getGpsTrackingViewModel();
                TrackingMapCallback trackingMapAction2 = new TrackingMapCallback(trackingMapFragment, 17);
                // The updater runs in the GPS view model's scope rather than the fragment's, and
                // is given callback 17 built around the fragment.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(tracePositions), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> GpsTrackingUpdaterKt.gpsTrackingUpdater(tracePositions, trackingMapAction2, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3);
                return;
            case 7:
                KProperty[] kPropertyArr8 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // TrackingSupplier type 2 launches gpsTrackingRefresher when its d() runs.
                trackingMapFragment.checkLocationAndRun(true, new TrackingSupplier(trackingMapFragment, 2));
                return;
            case 8:
                KProperty[] kPropertyArr9 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Context contextRequireContext2 = trackingMapFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                IconDialogBuilder iconDialogBuilder = new IconDialogBuilder(contextRequireContext2);
                // Only the positive button gets a listener: PermissionDialogClickListener type 4
                // launches gpsTrackingStopper, while the cancel button is given no listener here.
                iconDialogBuilder.setTitle(R.string.stop_gps_dialog_title);
                iconDialogBuilder.setMessage(R.string.stop_gps_dialog_message);
                iconDialogBuilder.setNegativeButton(R.string.general_cancel);
                iconDialogBuilder.setPositiveButton(R.string.general_finish, new PermissionDialogClickListener(trackingMapFragment, 4));
                iconDialogBuilder.show();
                return;
            case 9:
                KProperty[] kPropertyArr10 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                GpsTrackingViewModel tracePositions2 = trackingMapFragment.getGpsTrackingViewModel();
                // The participant is read once here and captured by the coroutine; with no
                // participant the click does nothing.
                Participant participant = tracePositions2.getParticipant().getValue();
                if (participant != null) {
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(tracePositions2), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> ParticipantTrackingSessionKt.participantTrackingSession(tracePositions2, participant, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation), 3);
                    return;
                }
                return;
            case 10:
                KProperty[] kPropertyArr11 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // TrackingSupplier type 3 falls into that class's default branch, which calls
                // onTimingEvent on the GPS view model.
                trackingMapFragment.checkLocationAndRun(true, new TrackingSupplier(trackingMapFragment, 3));
                return;
            case 11:
                KProperty[] kPropertyArr12 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                GpsTrackingViewModel tracePositions3 = trackingMapFragment.getGpsTrackingViewModel();
                // GpsRestartCoroutine is given only the view model, so this branch makes no
                // permission check and passes no fragment callback.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(tracePositions3), null, null, new GpsRestartCoroutine(tracePositions3), 3);
                return;
            default:
                KProperty[] kPropertyArr13 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // Reached for every action not matched above; it opens the system location source
                // settings screen.
                trackingMapFragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }
}
