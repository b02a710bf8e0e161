/*
 * One Observer class serves three streams for TrackingMapFragment, and kind chooses how a new
 * value is applied. Kind 0 takes a Race, clears the view model's markers and redraws through
 * drawRace. Kind 1 takes a numeric id and moves the map camera to that id's marker. Any other kind
 * takes a String and sets it as the title of the race_select toolbar item. Every branch ignores a
 * null value.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import events.tracx.courseduduc.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import kotlin.reflect.KProperty;

import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;

public final class TrackingObserver implements Observer {

    /**
     * Set at construction and never changed, so each instance handles one stream for its whole
     * life.
     */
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
                    KProperty[] properties = TrackingMapFragment.bindingProperties;
                    TrackingViewModel viewModel = trackingMapFragment.getViewModel();
                    // Markers of the earlier race are removed first, so drawRace starts from an
                    // empty marker set.
                    viewModel.getMarkerManager().clear();
                    Context requireContext = trackingMapFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // The map's items go with the map's clear; the course (RouteRenderer, which no file holds) and
                    // the participants are drawn by the fragment's drawRace.
                    trackingMapFragment.drawRace();
                }
                return;
            case 1:
                if (obj != null) {
                    // Any Number works here, since the value is read through longValue.
                    long longValue = ((Number) obj).longValue();
                    KProperty[] properties = TrackingMapFragment.bindingProperties;
                    // The id keys the marker map, and an id with no marker gives a null position,
                    // which leaves the camera where it is.
                    Marker marker = (Marker) trackingMapFragment.getViewModel().getMarkerManager().markers.get(longValue);
                    if (marker != null) {
                        latLng = marker.getPosition();
                    } else {
                        latLng = null;
                    }
                    if (latLng != null) {
                        GoogleMap map = trackingMapFragment.googleMap;
                        // If googleMap is null, nothing moves. animateCamera with newLatLng keeps
                        // the current zoom and only recentres on the marker.
                        if (map != null) {
                            map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                        }
                    }
                    // Not joined: no file holds ParticipantSelectAction nor says what it does on the bottom sheet (README).
                    // g8.a.e0(binding.bottomSheet, new ParticipantSelectAction(trackingMapFragment, longValue));
                }
                return;
            default:
                // Reached for every kind other than 0 and 1, and the value must be a String.
                if (obj != null) {
                    String str = (String) obj;
                    KProperty[] properties = TrackingMapFragment.bindingProperties;
                    trackingMapFragment.getBinding().toolbar.getMenu().findItem(R.id.race_select).setTitle(str);
                }
                return;
        }
    }
}
