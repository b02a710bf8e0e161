/*
 * Turns the values and events observed by the tracking map screen into updates of that screen: its
 * views, map markers and circle, bottom sheet, dialogs and the selection held by its view models.
 * One class serves many callbacks, and the int action chosen at construction picks which branch
 * runs. The one-argument invoke handles data pushed to it. The no-argument invoke and onRecorded
 * both go through dispatch, which either asks to restart the race or stops location updates. Every
 * branch reads and writes fields of the same fragment, so each relies on that fragment's binding,
 * map and sheet being current when it runs.
 */
package app.tracking;

import com.google.android.material.color.MaterialColors;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.flags.AppFlags;
import app.markers.MarkerIconFactory;
import app.ui.compose.IconDialogBuilder;
import app.ui.layout.PoiInfoBinding;
import app.ui.layout.TrackingMapBinding;
import app.ui.marker.PoiMarkerBinding;

import events.tracx.courseduduc.R;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;
import nu.veldezo.shared.data.model.NetworkError;

import tracking.TimingEvent;

/** Callbacks of {@link TrackingMapFragment}, the one to run chosen by {@code action}. */
public final class TrackingMapCallback implements Function1<Object, Unit>, Function0<Unit>, TimingEvent {
    /**
     * Chooses the branch in invoke(Object) and in dispatch; it is fixed at construction, so each
     * callback object serves one purpose.
     */
    public final int action;
    /**
     * The screen every branch acts on; its googleMap and bottomSheet may be null, and the branches
     * check this before use.
     */
    public final TrackingMapFragment fragment;

    /**
     * Both constructors end here, so the two argument orders build the same object.
     */
    public TrackingMapCallback(TrackingMapFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /** The callback run once the GPS tracking recorded a passing, or as a plain action: see {@link #dispatch}. */
    public TrackingMapCallback(int type, TrackingMapFragment fragment) {
        // Only swaps the arguments and delegates; for example, new TrackingMapCallback(2, f)
        // equals new TrackingMapCallback(f, 2), and dispatch on it shows the restart dialog.
        this(fragment, type);
    }

    /**
     * Always returns Unit.INSTANCE. The type obj must have depends on action, and a wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        Circle circle = null;
        TrackingMapFragment trackingMapFragment = this.fragment;
        // Actions 16, 17 and any value not listed reach branches that show a network error; the
        // others each expect a specific type of obj.
        switch (i) {
            case 0:
                List participants = (List) obj;
                Intrinsics.checkNotNull(obj);
                TrackingViewModel trackingViewModel = trackingMapFragment.getTrackingViewModel();
                // Not joined: no file holds SetTrackedParticipantsTask nor what it keeps (README).
                // CoroutineUtils.launch(v1.N(trackingViewModel), null, null, new SetTrackedParticipantsTask(trackingViewModel, participants, null), 3);
                return unit;
            case 1:
                List participantItems = (List) obj;
                KProperty[] properties1 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNull(participantItems);
                // No file holds SortComparator(9): the pages keep the order given.
                List sortedItems = participantItems;
                // Pages are shown in the order the list arrives; the adapter compares it with the
                // list it held before.
                ParticipantAdapter pageAdapter = trackingMapFragment.participantAdapter;
                pageAdapter.getClass();
                pageAdapter.submitList(sortedItems);
                return unit;
            case 2:
                Boolean showFindButton = (Boolean) obj;
                KProperty[] properties2 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                View findParticipantsButton = trackingMapFragment.getBinding().findParticipantsButton;
                Intrinsics.checkNotNullExpressionValue(findParticipantsButton, "findParticipantsButton");
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space.
                findParticipantsButton.setVisibility(showFindButton.booleanValue() ? 0 : 8);
                return unit;
            case 3:
                ((Boolean) obj).booleanValue();
                KProperty[] properties3 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // Not joined: no file holds the directions TrackingMapAction(false, true) nor says where they lead (README).
                // kotlin.reflect.jvm.internal.impl.protobuf.e0_2.i(navigator, new TrackingMapAction(false, true));
                return unit;
            case 4:
                // Each flag of the state drives one view; 4 (View.INVISIBLE) keeps the control's
                // space, so the layout does not jump when buttons swap.
                GpsTrackingState gpsTrackingState = (GpsTrackingState) obj;
                KProperty[] properties4 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                View startView = trackingMapFragment.getBinding().start;
                Intrinsics.checkNotNullExpressionValue(startView, "start");
                startView.setVisibility(!gpsTrackingState.startVisible ? 4 : 0);
                boolean gpsStatusVisible = gpsTrackingState.gpsStatusVisible;
                Group gpsEnabledGroup = trackingMapFragment.getBinding().gpsEnabledGroup;
                Intrinsics.checkNotNullExpressionValue(gpsEnabledGroup, "gpsEnabledGroup");
                // Of the two GPS groups, at most one shows: for example, gpsStatusVisible true and
                // GPS off gives the enabled group 4 and the disabled group 0. With
                // gpsStatusVisible false, both are 4.
                gpsEnabledGroup.setVisibility(gpsStatusVisible && gpsTrackingState.getGpsEnabled() ? 0 : 4);
                Group gpsDisabledGroup = trackingMapFragment.getBinding().gpsDisabledGroup;
                Intrinsics.checkNotNullExpressionValue(gpsDisabledGroup, "gpsDisabledGroup");
                gpsDisabledGroup.setVisibility(gpsStatusVisible && !gpsTrackingState.getGpsEnabled() ? 0 : 4);
                Group pauseGroup = trackingMapFragment.getBinding().pauseGroup;
                Intrinsics.checkNotNullExpressionValue(pauseGroup, "pauseGroup");
                pauseGroup.setVisibility(!gpsTrackingState.pauseVisible ? 4 : 0);
                Group resumeGroup = trackingMapFragment.getBinding().resumeGroup;
                Intrinsics.checkNotNullExpressionValue(resumeGroup, "resumeGroup");
                resumeGroup.setVisibility(!gpsTrackingState.resumeVisible ? 4 : 0);
                Group stopGroup = trackingMapFragment.getBinding().stopGroup;
                Intrinsics.checkNotNullExpressionValue(stopGroup, "stopGroup");
                stopGroup.setVisibility(!gpsTrackingState.stopVisible ? 4 : 0);
                View trackingLoader = trackingMapFragment.getBinding().trackingLoader;
                Intrinsics.checkNotNullExpressionValue(trackingLoader, "trackingLoader");
                // The loader uses 8, so it leaves no gap when idle.
                trackingLoader.setVisibility(true == gpsTrackingState.loading ? 0 : 8);
                View gpsTrackingContent = trackingMapFragment.getBinding().gpsTrackingContent;
                Intrinsics.checkNotNullExpressionValue(gpsTrackingContent, "gpsTrackingContent");
                // The whole tracking panel is removed when the state is an IdleState, whatever its
                // other flags say.
                gpsTrackingContent.setVisibility(!(gpsTrackingState instanceof IdleState) ? 0 : 8);
                // The fragment's start and stop hooks run on every state pushed, not only when
                // tracking changes, so they must tolerate repeated calls.
                if (gpsTrackingState.isTracking) {
                    trackingMapFragment.onTrackingStarted();
                    return unit;
                } else {
                    trackingMapFragment.onTrackingStopped();
                    return unit;
                }
            case 5:
                ((Boolean) obj).booleanValue();
                KProperty[] properties5 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Dialog dialog = trackingMapFragment.permissionHelper;
                // Builds a new dialog only when none exists or the last one was dismissed, so
                // repeated events do not stack dialogs.
                if (dialog == null || false == dialog.isShowing()) {
                    Context dialogContext = trackingMapFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(dialogContext, "requireContext(...)");
                    IconDialogBuilder iconDialogBuilder = new IconDialogBuilder(dialogContext);
                    iconDialogBuilder.setIcon(R.drawable.ic_signal, null);
                    iconDialogBuilder.setTitle(trackingMapFragment.getString(R.string.you_are_not_sharing_your_location));
                    iconDialogBuilder.setMessage(trackingMapFragment.getString(R.string.enable_gps_location_description));
                    iconDialogBuilder.setPositiveButton(R.string.profile_setup_gps_enable_gps, new PermissionDialogClickListener(trackingMapFragment, 2));
                    iconDialogBuilder.setNegativeButton(R.string.general_cancel);
                    // Keeps the shown dialog so that the check above can see whether it is still
                    // open next time.
                    trackingMapFragment.permissionHelper = iconDialogBuilder.show();
                    return unit;
                }
                return unit;
            case 6:
                Pair keyValuePair = (Pair) obj;
                KProperty[] properties6 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                TimerState timerState = (TimerState) keyValuePair.getFirst();
                List statuses = (List) keyValuePair.getSecond();
                // A null timer state leaves the title and subtitle as they were.
                if (timerState != null) {
                    TrackingMapBinding titleBinding = trackingMapFragment.getBinding();
                    boolean isCountdown = timerState instanceof Countdown;
                    String title;
                    // Title and subtitle are picked by the same three kinds of timer state. Any
                    // other kind throws NoWhenBranchMatchedException instead of showing stale
                    // text.
                    if (isCountdown) {
                        title = kotlin.reflect.jvm.internal.impl.types.c_2.j(((Countdown) timerState).duration, false, false, null, 31);
                    } else if (timerState instanceof Started) {
                        title = ((Started) timerState).timerText;
                    } else {
                        if (!(timerState instanceof Finished)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        title = ((Finished) timerState).timerText;
                    }
                    titleBinding.gpsTitle.setText(title);
                    TrackingMapBinding subtitleBinding = trackingMapFragment.getBinding();
                    String subtitle;
                    if (isCountdown) {
                        subtitle = trackingMapFragment.getString(R.string.gps_tracking_countdown_subtitle);
                    } else if (timerState instanceof Started) {
                        Started started = (Started) timerState;
                        Context startedContext = trackingMapFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(startedContext, "requireContext(...)");
                        // Not joined: no file holds ParticipantStatus (the detailed status of the tracked participant)
                        // nor emits the statuses, so the subtitle is the plain one (README).
                        subtitle = started.stats.label(startedContext);
                    } else {
                        if (!(timerState instanceof Finished)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Finished finished = (Finished) timerState;
                        Context finishedContext = trackingMapFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(finishedContext, "requireContext(...)");
                        subtitle = finished.stats.label(finishedContext);
                    }
                    subtitleBinding.gpsSubtitle.setText(subtitle);
                }
                return unit;
            case 7:
                Boolean enabled = (Boolean) obj;
                KProperty[] properties7 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNull(enabled);
                boolean booleanValue = enabled.booleanValue();
                TextView startText = trackingMapFragment.getBinding().start;
                // Only acts when the enabled state changes, so repeated equal values do not
                // reapply the tint.
                if (booleanValue != startText.isEnabled()) {
                    startText.setEnabled(booleanValue);
                    // The tint is read after setEnabled, so it follows the new state: enabled
                    // picks gps_disabled, disabled picks color_on_background_24.
                    startText.setBackgroundTintList(startText.isEnabled() ? ContextCompat.getColorStateList(trackingMapFragment.requireContext(), R.color.gps_disabled) : ContextCompat.getColorStateList(trackingMapFragment.requireContext(), R.color.color_on_background_24));
                }
                return unit;
            case 8:
                TrackingMapBinding trackingMapBinding = (TrackingMapBinding) obj;
                KProperty[] properties8 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(trackingMapBinding, "$this$viewBinding");
                // 128 is the window's keep-screen-on flag; clearing it lets the screen sleep once
                // the binding goes away.
                trackingMapFragment.requireActivity().getWindow().clearFlags(128);
                BottomSheetBehavior bottomSheetBehavior = trackingMapFragment.bottomSheet;
                if (bottomSheetBehavior != null) {
                    // The callback is removed before the behaviour is dropped, so the old sheet
                    // cannot call back into the fragment.
                    bottomSheetBehavior.removeBottomSheetCallback(trackingMapFragment.sheetCallback);
                }
                trackingMapFragment.bottomSheet = null;
                ViewPager2 viewPager2 = trackingMapBinding.participantPager;
                // Unhooking the page callback and adapter stops the pager from holding the
                // fragment and its items after the view is torn down.
                viewPager2.unregisterOnPageChangeCallback(trackingMapFragment.pageChangeCallback);
                viewPager2.setAdapter(null);
                // Dropping the map makes the later branches that check googleMap skip their map
                // work until a new map is set.
                trackingMapFragment.googleMap = null;
                return unit;
            case 9:
                Participant participant = (Participant) obj;
                KProperty[] properties9 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(participant, "participant");
                // The participant's sheet, as its navigation action opens it.
                Bundle participantArgs = new Bundle();
                // The detail sheet receives only the participant id under the key participantId
                // and must look the rest up itself.
                participantArgs.putLong("participantId", participant.id);
                trackingMapFragment.getNavigator().navigate(R.id.participantDetailBottomSheetFragment, participantArgs);
                return unit;
            case 10:
                // The profile and the selected race (selectedRaceMarker): the selection is the profile's
                // participant when it runs in that race.
                Pair profileAndRace = (Pair) obj;
                Participant selection = profileAndRace.getFirst() == null ? null : ((Profile) profileAndRace.getFirst()).participant;
                Race selectedRace = (Race) profileAndRace.getSecond();
                // The profile's participant is kept only when a race is selected and its raceId
                // matches. For example, raceId 7 with a selected race of id 9, or no selected
                // race, gives null.
                if (selection != null && (selectedRace == null || !Intrinsics.areEqual(selection.raceId, selectedRace.id))) {
                    selection = null;
                }
                KProperty[] properties10 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                // The GPS view model is always told, even with null, so a stale selection is
                // cleared. The tracking view model is told only when there is a participant.
                trackingMapFragment.getGpsTrackingViewModel().selectParticipant(selection);
                if (selection != null) {
                    Long participantId = selection.id;
                    trackingMapFragment.getTrackingViewModel().selectParticipant(participantId);
                }
                return unit;
            case 11:
                Boolean listening = (Boolean) obj;
                KProperty[] properties11 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                if (Intrinsics.areEqual(listening, Boolean.TRUE)) {
                    GoogleMap listenerMap = trackingMapFragment.googleMap;
                    if (listenerMap != null) {
                        // Not joined: MapMenuMarkerListener holds no map-click member for its case 4 (README).
                        // listenerMap.setClickListener(new MapMenuMarkerListener(trackingMapFragment, 4));
                    }
                } else {
                    // Any value other than TRUE or FALSE, null included, throws
                    // NoWhenBranchMatchedException.
                    if (!Intrinsics.areEqual(listening, Boolean.FALSE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    GoogleMap clearedMap = trackingMapFragment.googleMap;
                    if (clearedMap != null) {
                        // Removing the click listener stops map taps from reaching the screen.
                        clearedMap.setOnMapClickListener(null);
                    }
                }
                return unit;
            case 12:
                PoiData poiData = (PoiData) obj;
                KProperty[] properties12 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                ImageView poiToggle = trackingMapFragment.getBinding().poiToggle;
                poiToggle.setImageTintList(poiData.visible ? AppFlags.primaryColorStateList() : ColorStateList.valueOf(MaterialColors.getColor(poiToggle, R.attr.colorOnBackground)));
                // The list returned by getIntroShownIds holds the POI markers this branch added
                // before. They are all removed first, so rebuilding does not leave duplicates.
                ArrayList poiMarkers = trackingMapFragment.getTrackingViewModel().getIntroShownIds();
                Iterator markerIterator = poiMarkers.iterator();
                while (markerIterator.hasNext()) {
                    ((Marker) markerIterator.next()).remove();
                }
                poiMarkers.clear();
                Iterator poiIterator = poiData.pois.iterator();
                while (poiIterator.hasNext()) {
                    Poi poi = (Poi) poiIterator.next();
                    LatLng poiPosition = new LatLng(poi.latitude, poi.longitude);
                    Poi selectedPoi = poiData.activePoi;
                    LatLng selectedPosition = selectedPoi != null ? new LatLng(selectedPoi.latitude, selectedPoi.longitude) : null;
                    // Selection is by position: every POI at the same coordinates as activePoi
                    // counts as selected.
                    boolean selected = Intrinsics.areEqual(poiPosition, selectedPosition);
                    GoogleMap poiMap = trackingMapFragment.googleMap;
                    if (poiMap != null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(poi.latitude, poi.longitude));
                        // The selected POI gets the highest z-index, so it draws above the other
                        // POI markers at 600.
                        markerOptions.zIndex(selected ? Float.MAX_VALUE : 600.0f);
                        Context markerContext = trackingMapFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(markerContext, "requireContext(...)");
                        MarkerIconFactory iconFactory = new MarkerIconFactory(markerContext);
                        iconFactory.setBackground(null);
                        PoiMarkerBinding markerBinding = PoiMarkerBinding.inflate(LayoutInflater.from(markerContext));
                        ColorStateList iconTint = ColorStateList.valueOf(MaterialColors.getColor(markerBinding.getRoot(), R.attr.backgroundColor));
                        ColorStateList pinTint;
                        if (selected) {
                            pinTint = AppFlags.primaryColorStateList();
                        } else {
                            Application application = (Application) markerContext.getApplicationContext();
                            // A missing application context throws
                            // UninitializedPropertyAccessException before a marker is built.
                            if (application == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            pinTint = ColorStateList.valueOf(ContextCompat.getColor(application, R.color.colorPrimary));
                        }
                        ((ImageView) markerBinding.pinImage).setImageTintList(pinTint);
                        View iconView = markerBinding.iconImage;
                        // The Poi model holds no icon: the image from the marker layout stays and is only tinted.
                        ((ImageView) iconView).setImageTintList(iconTint);
                        iconFactory.setContentView(markerBinding.getRoot());
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()));
                        // Anchoring at the bottom middle puts the pin's tip on the POI's position.
                        markerOptions.anchor(0.5f, 1.0f);
                        // A selected POI stays visible even while the toggle hides the others.
                        markerOptions.visible(poiData.visible || selected);
                        Marker marker = poiMap.addMarker(markerOptions);
                        // Only markers the map actually added are tagged and tracked, so the next
                        // rebuild removes exactly these.
                        if (marker != null) {
                            marker.setTag(poi);
                            trackingMapFragment.getTrackingViewModel().getIntroShownIds().add(marker);
                        }
                    }
                }
                // With no active POI, the sheet is hidden; with one, the sheet is filled and
                // expanded.
                if (poiData.activePoi == null) {
                    BottomSheetBehavior hiddenSheet = trackingMapFragment.bottomSheet;
                    if (hiddenSheet != null) {
                        hiddenSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                } else {
                    TrackingMapBinding poiBinding = trackingMapFragment.getBinding();
                    Context context = trackingMapFragment.getContext();
                    // When the fragment has no context, the sheet, the selection and the camera
                    // are all left unchanged.
                    if (context != null) {
                        PoiInfoBinding poiInfoBinding = poiBinding.poiInfo;
                        poiInfoBinding.title.setText(poiData.activePoi.name);
                        // The Poi model holds no details nor description: both stay hidden.
                        String details = "";
                        TextView detailsView = poiInfoBinding.details;
                        detailsView.setText(details);
                        // An empty text gives 8 (View.GONE), so the empty rows take no space in
                        // the sheet.
                        detailsView.setVisibility(details.length() > 0 ? 0 : 8);
                        String description = "";
                        TextView descriptionView = poiInfoBinding.description;
                        descriptionView.setText(description);
                        descriptionView.setVisibility(description.length() > 0 ? 0 : 8);
                        BottomSheetBehavior expandedSheet = trackingMapFragment.bottomSheet;
                        if (expandedSheet != null) {
                            expandedSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        // Opening a POI clears the participant selection, so the sheet does not
                        // show both at once.
                        trackingMapFragment.getTrackingViewModel().selectParticipant(null);
                        GoogleMap selectedMap = trackingMapFragment.googleMap;
                        if (selectedMap != null) {
                            // Centres on the active POI without changing the zoom.
                            selectedMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(poiData.activePoi.latitude, poiData.activePoi.longitude)));
                        }
                    }
                }
                return unit;
            case 13:
                LatLng center = (LatLng) obj;
                KProperty[] properties13 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                if (center != null) {
                    GoogleMap circleMap = trackingMapFragment.googleMap;
                    if (circleMap != null) {
                        CircleOptions circleOptions = new CircleOptions();
                        // The circle has a radius of 250 metres around the given centre.
                        circleOptions.radius(250.0d);
                        circleOptions.center(center);
                        // Alpha 51 out of 255 fills the circle at about 20% of the primary colour,
                        // so the map shows through.
                        circleOptions.fillColor(ColorUtils.setAlphaComponent(AppFlags.primaryColor(), 51));
                        circleOptions.strokeWidth(androidx.camera.extensions.internal.sessionprocessor.d_2.B(1));
                        circleOptions.strokeColor(AppFlags.primaryColor());
                        // At z-index 300 the circle sits below the POI markers drawn at 600.
                        circleOptions.zIndex(300.0f);
                        circle = circleMap.addCircle(circleOptions);
                    }
                }
                GpsTrackingViewModel gpsTrackingViewModel = trackingMapFragment.getGpsTrackingViewModel();
                // The old circle is removed after the new one is added, so one circle is left. A
                // null centre or a missing map leaves none.
                Circle previousCircle = gpsTrackingViewModel.marker;
                if (previousCircle != null) {
                    // removes the circle shown before
                    previousCircle.remove();
                }
                // Stores the new circle, or null, so the next call can remove it.
                gpsTrackingViewModel.marker = circle;
                return unit;
            case 14:
                Boolean showPager = (Boolean) obj;
                KProperty[] properties14 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                View participantPagerContainer = trackingMapFragment.getBinding().participantPagerContainer;
                Intrinsics.checkNotNullExpressionValue(participantPagerContainer, "participantPagerContainer");
                // Hides the pager container entirely with 8 (View.GONE) when false.
                participantPagerContainer.setVisibility(showPager.booleanValue() ? 0 : 8);
                return unit;
            case 15:
                // The my-location button hands the device's location availability: my location is then
                // shown and followed, each location coming back here.
                if (!(obj instanceof Location)) {
                    // Anything other than a Location, null included, starts location updates; each
                    // later Location then takes the branch below.
                    trackingMapFragment.requestLocationUpdates();
                    return unit;
                }
                Location location = (Location) obj;
                KProperty[] properties15 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(location, "it");
                GoogleMap locationMap = trackingMapFragment.googleMap;
                if (locationMap != null) {
                    // Follows each location by recentring at the current zoom; with no map the
                    // location is ignored.
                    locationMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                return unit;
            case 16:
                NetworkError networkError = (NetworkError) obj;
                KProperty[] properties16 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(networkError, "it");
                // Actions 16, 17 and the default branch differ only in the name checked for null,
                // and all show the error the same way.
                trackingMapFragment.showNetworkError(networkError);
                return unit;
            case 17:
                NetworkError networkError2 = (NetworkError) obj;
                KProperty[] properties17 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(networkError2, "it");
                trackingMapFragment.showNetworkError(networkError2);
                return unit;
            // Covers every action above 17 and any negative one, and casts obj to NetworkError.
            default:
                NetworkError networkError3 = (NetworkError) obj;
                KProperty[] properties18 = TrackingMapFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(trackingMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(networkError3, "error");
                trackingMapFragment.showNetworkError(networkError3);
                return unit;
        }
    }

    @Override
    public final Unit invoke() {
        // Returns Unit after dispatch, so the object can be used as a no-argument action.
        dispatch();
        return Unit.INSTANCE;
    }

    /** Once the GPS tracking recorded the passing it waited for. */
    @Override
    public final void onRecorded(ZonedDateTime passingTime) {
        // The passing time is not used; a recorded passing leads to the same step as a plain call.
        dispatch();
    }

    public final void dispatch() {
        // Only action 2 shows the restart dialog, and every other action stops location updates.
        // The branches of dispatch therefore share the action value with invoke(Object) without
        // running the same code.
        switch (action) {
            case 2:
                showRestartRaceDialog();
                break;
            default:
                fragment.removeLocationUpdates();
                break;
        }
    }

    public final void showRestartRaceDialog() {
        // Throws if the fragment is not attached, so it must only run while the screen is shown.
        Context context = fragment.requireContext();
        IconDialogBuilder dialog = new IconDialogBuilder(context);
        dialog.setIcon(R.drawable.ic_reset, null);
        dialog.setTitle(R.string.restart_gps_dialog_title);
        dialog.setMessage(R.string.restart_gps_dialog_message);
        // The confirm button hands the fragment to PermissionDialogClickListener with 5. Cancel
        // only closes the dialog.
        dialog.setPositiveButton(R.string.general_restart, new PermissionDialogClickListener(fragment, 5));
        dialog.setNegativeButton(R.string.general_cancel);
        dialog.show();
    }
}
