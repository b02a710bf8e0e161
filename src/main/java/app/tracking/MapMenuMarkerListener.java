/*
 * Gathers four tracking map callbacks in one class: toolbar menu clicks, camera move starts,
 * marker info window clicks and the result of a location permission request. The first three
 * ignore type and act on the held fragment's tracking view model or navigator; only
 * onActivityResult uses type, to choose between two reactions to the permission result. Selection
 * flows through the tracking view model: a participant info window clears the POI before selecting
 * the participant, and a user gesture on the camera clears the participant.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParams;
import app.ui.compose.IconDialogBuilder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import events.tracx.courseduduc.R;

import java.util.Iterator;
import java.util.Map;

import kotlin.reflect.KProperty;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;

public final class MapMenuMarkerListener implements GoogleMap.OnInfoWindowClickListener, ActivityResultCallback<Map<String, Boolean>>, Toolbar.OnMenuItemClickListener, GoogleMap.OnCameraMoveStartedListener {
    /**
     * Read only by onActivityResult, where 1 picks the first branch and every other value the
     * second.
     */
    public final int type;
    public final TrackingMapFragment fragment;

    public MapMenuMarkerListener(TrackingMapFragment trackingMapFragment, int type) {
        this.type = type;
        this.fragment = trackingMapFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        KProperty[] kPropertyArr = TrackingMapFragment.bindingProperties;
        TrackingMapFragment trackingMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.close) {
            trackingMapFragment.getNavigator().popBackStack();
        } else {
            // Stays -1 when no race is selected, so the race list or detail destination receives
            // -1 as its race id. Example: a selected race with id 42 navigates with 42; no
            // selected race navigates with -1.
            long raceId = -1;
            if (itemId == R.id.race_select) {
                SenderHolder senderHolder = trackingMapFragment.getTrackingViewModel().trackingRepository;
                senderHolder.getClass();
                AnalyticsParams analyticsParams = new AnalyticsParams();
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("live_tracking_click_select_race", analyticsParams);
                senderHolder.sender.send(analyticsEvent);
                NavController navigator = trackingMapFragment.getNavigator();
                Race race = trackingMapFragment.getTrackingViewModel().getSelectedRaceInfo().getValue();
                if (race != null) {
                    raceId = race.id;
                }
                navigator.navigate(new ActionTrackingMapToRaceList(raceId));
            } else if (itemId == R.id.race_detail) {
                SenderHolder senderHolder2 = trackingMapFragment.getTrackingViewModel().trackingRepository;
                senderHolder2.getClass();
                AnalyticsParams analyticsParams2 = new AnalyticsParams();
                AnalyticsEvent analyticsEvent2 = new AnalyticsEvent("live_tracking_click_race_info", analyticsParams2);
                senderHolder2.sender.send(analyticsEvent2);
                NavController navigator2 = trackingMapFragment.getNavigator();
                Race race2 = trackingMapFragment.getTrackingViewModel().getSelectedRaceInfo().getValue();
                if (race2 != null) {
                    raceId = race2.id;
                }
                navigator2.navigate(new ActionTrackingMapToRaceDetail(raceId));
            }
        }
        // Unknown item ids fall through both checks and do nothing, yet true is still returned, so
        // the menu click counts as handled.
        return true;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        KProperty[] kPropertyArr = TrackingMapFragment.bindingProperties;
        TrackingMapFragment trackingMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        // 1 is GoogleMap's REASON_GESTURE, so only camera moves the user starts by gesture clear
        // the participant selection; moves caused by API calls or animations keep it.
        if (reason == 1) {
            trackingMapFragment.getTrackingViewModel().selectParticipant(null);
        }
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        KProperty[] kPropertyArr = TrackingMapFragment.bindingProperties;
        TrackingMapFragment trackingMapFragment = this.fragment;
        Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
        // The marker tag decides the action; a tag of any other type, or null, falls through every
        // check and nothing happens.
        Object tag = marker.getTag();
        if (tag instanceof Participant) {
            // The POI is cleared before the participant is selected, so after this click only the
            // participant selection comes from it.
            trackingMapFragment.getTrackingViewModel().selectPoi(null);
            trackingMapFragment.getTrackingViewModel().selectParticipant(((Participant) tag).id);
            return;
        }
        if (tag instanceof TimingLoop) {
            TrackingViewModel trackingViewModel = trackingMapFragment.getTrackingViewModel();
            LatLng position = marker.getPosition();
            Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
            // Select the POI whose marker sits at the timing loop's position
            Iterator it = trackingViewModel.getIntroShownIds().iterator();
            Object found;
            // Linear search: each element of getIntroShownIds() is cast to Marker and its position
            // compared with equals to the clicked one, so only an exact LatLng match counts and
            // the first match wins. An empty collection leaves found as null.
            do {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
            } while (!Intrinsics.areEqual(((Marker) found).getPosition(), position));
            Marker poiMarker = (Marker) found;
            // With no marker at that position the click does nothing.
            if (poiMarker != null) {
                TrackingViewModel trackingViewModel2 = trackingMapFragment.getTrackingViewModel();
                Object tag2 = poiMarker.getTag();
                // A matching marker whose tag is not a Poi clears the POI selection instead of
                // keeping the old one.
                trackingViewModel2.selectPoi(tag2 instanceof Poi ? (Poi) tag2 : null);
                return;
            }
            return;
        }
        if (tag instanceof Poi) {
            trackingMapFragment.getTrackingViewModel().selectPoi((Poi) tag);
        }
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> obj) {
        int type = this.type;
        TrackingMapFragment trackingMapFragment = this.fragment;
        switch (type) {
            case 1:
                // The granted-permission map is only null-checked; the decision comes from asking
                // the fragment again through hasLocationPermission.
                Map map = (Map) obj;
                KProperty[] kPropertyArr = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(map, "it");
                if (trackingMapFragment.hasLocationPermission(false)) {
                    // When googleMap is null the my-location layer is skipped, but the tracking
                    // check below still runs.
                    GoogleMap googleMap = trackingMapFragment.googleMap;
                    if (googleMap != null) {
                        googleMap.setMyLocationEnabled(true);
                    }
                    GpsTrackingState state = trackingMapFragment.getGpsTrackingViewModel().getPosition().getValue();
                    if (state != null) {
                        // Location updates are only requested when a tracking session is already
                        // running; a null state or a non-tracking one leaves things as they are.
                        if (state.isTracking) {
                            trackingMapFragment.requestLocationUpdates();
                        }
                    }
                }
                break;
            default:
                Map map2 = (Map) obj;
                KProperty[] kPropertyArr2 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(map2, "it");
                if (!trackingMapFragment.hasLocationPermission(true)) {
                    // shouldShowRequestPermissionRationale returns true for either permission when
                    // the system advises explaining it, and then the fragment's own rationale is
                    // shown; otherwise a dialog offers a grant button whose listener, type 0,
                    // opens this app's details settings page.
                    if (trackingMapFragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") || trackingMapFragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
                        trackingMapFragment.showPermissionRationale();
                        break;
                    } else {
                        Context contextRequireContext = trackingMapFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                        IconDialogBuilder iconDialogBuilder = new IconDialogBuilder(contextRequireContext);
                        iconDialogBuilder.setIcon(R.drawable.ic_signal, null);
                        iconDialogBuilder.setTitle(R.string.gps_tracking_permission_rationale_title);
                        iconDialogBuilder.setMessage(R.string.gps_tracking_permission_rationale_message);
                        iconDialogBuilder.setPositiveButton(R.string.gps_tracking_permission_rationale_grant, new PermissionDialogClickListener(trackingMapFragment, 0));
                        iconDialogBuilder.setNegativeButton(R.string.general_cancel);
                        iconDialogBuilder.show();
                        break;
                    }
                } else {
                    GoogleMap googleMap2 = trackingMapFragment.googleMap;
                    if (googleMap2 != null) {
                        googleMap2.setMyLocationEnabled(true);
                    }
                    // Unlike type 1, a granted permission with a non-tracking state starts GPS
                    // here through checkLocationAndRun with false and a non-restart
                    // StartGpsSupplier; a null state does nothing.
                    GpsTrackingState state2 = trackingMapFragment.getGpsTrackingViewModel().getPosition().getValue();
                    if (state2 != null) {
                        if (state2.isTracking) {
                            trackingMapFragment.requestLocationUpdates();
                        } else {
                            trackingMapFragment.checkLocationAndRun(false, new StartGpsSupplier(trackingMapFragment, false));
                        }
                    }
                }
                break;
        }
    }
}
