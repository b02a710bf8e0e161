package app.tracking;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import events.tracx.courseduduc.R;

import handlers.ParticipantSelectAction;

import app.ui.layout.TrackingMapBinding;

import mapping.RouteRenderer;

import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;

/**
 * One observer class serves three streams. kind decides how obj is read: 0 a Race, 1 a Number used
 * as the marker key, anything else a String title. Null values are ignored in every case.
 */
public final class TrackingObserver implements Observer {

    public final int kind;

    public final TrackingMapFragment fragment;

    public TrackingObserver(TrackingMapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LatLng latLng;
        int kind = this.kind;
        TrackingMapFragment trackingMapFragment = this.fragment;
        switch (kind) {
            case 0:
                if (obj != null) {
                    Race race = (Race) obj;
                    km.u_2[] properties = TrackingMapFragment.delegatedProperties;
                    // Markers and map items are cleared before the course is redrawn, so nothing
                    // from the previous race stays on the map.
                    TrackingViewModel viewModel = trackingMapFragment.getViewModel();
                    viewModel.markerManager.clear();
                    viewModel.mapItems.clear();
                    Context requireContext = trackingMapFragment.requireContext();
                    je.d_2.g("requireContext(...)", requireContext);
                    // 976 is the mask of the arguments left at their defaults
                    RouteRenderer.draw(requireContext, trackingMapFragment.map, race.course, race.getCoursePoints(), trackingMapFragment.getBinding().mapView, false, new TrackingSupplier(trackingMapFragment, 1), 976);
                }
                return;
            case 1:
                if (obj != null) {
                    long longValue = ((Number) obj).longValue();
                    km.u_2[] properties = TrackingMapFragment.delegatedProperties;
                    // The camera moves only when a marker exists for the key and the map is
                    // present. The bottom-sheet action runs in either case.
                    Marker marker = (Marker) trackingMapFragment.getViewModel().markerManager.markers.get(longValue);
                    if (marker != null) {
                        latLng = marker.getPosition();
                    } else {
                        latLng = null;
                    }
                    if (latLng != null) {
                        ge.e_2 map = trackingMapFragment.map;
                        if (map != null) {
                            map.c(androidx.profileinstaller.d_2.p(latLng));
                        }
                    }
                    TrackingMapBinding binding = trackingMapFragment.getBinding();
                    ParticipantSelectAction selectAction = new ParticipantSelectAction(trackingMapFragment, longValue);
                    g8.a.e0(binding.bottomSheet, selectAction);
                }
                return;
            default:
                if (obj != null) {
                    String str = (String) obj;
                    km.u_2[] properties = TrackingMapFragment.delegatedProperties;
                    // Shows the value as the title of the race_select toolbar item.
                    trackingMapFragment.getBinding().toolbar.getMenu().findItem(R.id.race_select).setTitle(str);
                }
                return;
        }
    }
}
