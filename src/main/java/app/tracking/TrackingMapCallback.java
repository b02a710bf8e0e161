package app.tracking;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.v1;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.adapter.ParticipantPagerAdapter;
import app.binder.MapsBinderProxy;
import app.bitmaps.BitmapDescriptors;
import app.checks.NullChecks;
import app.collections.ListUtils;
import app.content.ColorCompat;
import app.content.ContextColors;
import app.core.KeyValuePair;
import app.core.UnitValue;
import app.coroutines.CoroutineUtils;
import app.directions.TrackingMapAction;
import app.directions.TrackingMapActions;
import app.functions.OneArgFunction;
import app.graphics.ColorUtil;
import app.main.DismissClickListener;
import app.maps.MapController;
import app.maps.binder.CircleDelegate;
import app.maps.binder.CircleDelegateStub;
import app.maps.binder.DelegateProxy;
import app.maps.binder.ParcelUtils;
import app.markers.MarkerIconFactory;
import app.navigation.ScreenNavigator;
import app.reflect.PropertyRef;
import app.sorting.SortComparator;
import app.theme.ThemeColors;
import app.ui.compose.IconDialogBuilder;
import app.ui.layout.AlertDialogBinding;
import app.ui.layout.PoiInfoBinding;
import app.ui.layout.TrackingMapBinding;
import app.ui.marker.PoiMarkerBinding;

import events.tracx.courseduduc.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import nu.veldezo.event_core.data.model.Icon;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantState;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;
import nu.veldezo.shared.data.model.NetworkError;

/** Callbacks of {@link TrackingMapFragment}, the one to run chosen by {@code action}. */
public final class TrackingMapCallback implements OneArgFunction {
    public final int action;
    public final TrackingMapFragment fragment;

    /**
     * action picks the branch run by invoke. The values 0 to 17 have their own case, and any other
     * value falls to the network-error default.
     */
    public TrackingMapCallback(TrackingMapFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Always returns UnitValue.INSTANCE. The type obj must have depends on action, and a wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.action;
        Circle circle = null;
        TrackingMapFragment trackingMapFragment = this.fragment;
        CircleDelegate circleDelegate = null;
        switch (i) {
            case 0:
                List participants = (List) obj;
                // The cast lets null through, and this check then throws, so the task is never
                // launched with a null list.
                NullChecks.checkNotNull(obj);
                TrackingViewModel trackingViewModel = trackingMapFragment.getTrackingViewModel();
                CoroutineUtils.launch(v1.N(trackingViewModel), null, null, new SetTrackedParticipantsTask(trackingViewModel, participants, null), 3);
                return unit;
            case 1:
                List participantItems = (List) obj;
                PropertyRef[] properties1 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                NullChecks.checkNotNull(participantItems);
                List sortedItems = ListUtils.sortedWith(participantItems, new SortComparator(9));
                ParticipantPagerAdapter pageAdapter = trackingMapFragment.pageAdapter;
                pageAdapter.getClass();
                pageAdapter.submitItems(sortedItems);
                return unit;
            case 2:
                Boolean showFindButton = (Boolean) obj;
                PropertyRef[] properties2 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                View findParticipantsButton = trackingMapFragment.getBinding().findParticipantsButton;
                NullChecks.checkExpression("findParticipantsButton", findParticipantsButton);
                findParticipantsButton.setVisibility(showFindButton.booleanValue() ? 0 : 8);
                return unit;
            case 3:
                ((Boolean) obj).booleanValue();
                // The Boolean above is only unboxed: null throws, and its value does not change
                // where the navigator goes.
                PropertyRef[] properties3 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                ScreenNavigator navigator = trackingMapFragment.getNavigator();
                int actionsId = TrackingMapActions.ID;
                kotlin.reflect.jvm.internal.impl.protobuf.e0_2.i(navigator, new TrackingMapAction(false, true));
                return unit;
            case 4:
                GpsTrackingState gpsTrackingState = (GpsTrackingState) obj;
                PropertyRef[] properties4 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                View startView = trackingMapFragment.getBinding().start;
                NullChecks.checkExpression("start", startView);
                // A hidden start button is INVISIBLE (4) rather than GONE (8), so it keeps its
                // place in the layout. The loader and the content below use GONE.
                startView.setVisibility(!gpsTrackingState.startVisible ? 4 : 0);
                boolean gpsStatusVisible = gpsTrackingState.gpsStatusVisible;
                Group gpsEnabledGroup = trackingMapFragment.getBinding().gpsEnabledGroup;
                NullChecks.checkExpression("gpsEnabledGroup", gpsEnabledGroup);
                // The enabled and disabled groups never show together, and both are hidden when
                // the GPS status should not show.
                gpsEnabledGroup.setVisibility(gpsStatusVisible && gpsTrackingState.isGpsEnabled() ? 0 : 4);
                Group gpsDisabledGroup = trackingMapFragment.getBinding().gpsDisabledGroup;
                NullChecks.checkExpression("gpsDisabledGroup", gpsDisabledGroup);
                gpsDisabledGroup.setVisibility(gpsStatusVisible && !gpsTrackingState.isGpsEnabled() ? 0 : 4);
                Group pauseGroup = trackingMapFragment.getBinding().pauseGroup;
                NullChecks.checkExpression("pauseGroup", pauseGroup);
                pauseGroup.setVisibility(!gpsTrackingState.pauseVisible ? 4 : 0);
                Group resumeGroup = trackingMapFragment.getBinding().resumeGroup;
                NullChecks.checkExpression("resumeGroup", resumeGroup);
                resumeGroup.setVisibility(!gpsTrackingState.resumeVisible ? 4 : 0);
                Group stopGroup = trackingMapFragment.getBinding().stopGroup;
                NullChecks.checkExpression("stopGroup", stopGroup);
                stopGroup.setVisibility(!gpsTrackingState.stopVisible ? 4 : 0);
                View trackingLoader = trackingMapFragment.getBinding().trackingLoader;
                NullChecks.checkExpression("trackingLoader", trackingLoader);
                trackingLoader.setVisibility(true == gpsTrackingState.loading ? 0 : 8);
                View gpsTrackingContent = trackingMapFragment.getBinding().gpsTrackingContent;
                NullChecks.checkExpression("gpsTrackingContent", gpsTrackingContent);
                // The tracking content is hidden only in the idle state.
                gpsTrackingContent.setVisibility(!(gpsTrackingState instanceof IdleState) ? 0 : 8);
                // One of these is called on every emitted state, not only when tracking changes,
                // so both must cope with being called again in the same state.
                if (gpsTrackingState.tracking) {
                    trackingMapFragment.onTrackingStarted();
                    return unit;
                } else {
                    trackingMapFragment.onTrackingStopped();
                    return unit;
                }
            case 5:
                ((Boolean) obj).booleanValue();
                // The Boolean above is only unboxed: null throws, and true and false act the same.
                PropertyRef[] properties5 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                Dialog dialog = trackingMapFragment.permissionHelper;
                // Only one dialog is shown at a time. While the stored one is showing nothing is
                // built, and a dismissed one is replaced by a new one.
                if (dialog == null || false == dialog.isShowing()) {
                    Context dialogContext = trackingMapFragment.requireContext();
                    NullChecks.checkExpression("requireContext(...)", dialogContext);
                    IconDialogBuilder iconDialogBuilder = new IconDialogBuilder(dialogContext);
                    iconDialogBuilder.setIcon(R.drawable.ic_signal, null);
                    iconDialogBuilder.setTitle(trackingMapFragment.getString(R.string.you_are_not_sharing_your_location));
                    iconDialogBuilder.binding.message.setText(trackingMapFragment.getString(R.string.enable_gps_location_description));
                    AlertDialogBinding alertDialogBinding = iconDialogBuilder.binding;
                    alertDialogBinding.messageContainer.setVisibility(0);
                    alertDialogBinding.message.setVisibility(0);
                    iconDialogBuilder.setPositiveButton(R.string.profile_setup_gps_enable_gps, new PermissionDialogClickListener(trackingMapFragment, 2));
                    iconDialogBuilder.setNegativeButton(R.string.general_cancel, new DismissClickListener(1));
                    trackingMapFragment.permissionHelper = iconDialogBuilder.show();
                    return unit;
                }
                return unit;
            case 6:
                KeyValuePair keyValuePair = (KeyValuePair) obj;
                PropertyRef[] properties6 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                TimerState timerState = (TimerState) keyValuePair.first;
                List statuses = (List) keyValuePair.second;
                // A null timer state leaves title and subtitle as they were, even when the
                // statuses changed.
                if (timerState != null) {
                    TrackingMapBinding titleBinding = trackingMapFragment.getBinding();
                    boolean isCountdown = timerState instanceof Countdown;
                    String title;
                    if (isCountdown) {
                        title = kotlin.reflect.jvm.internal.impl.types.c_2.j(((Countdown) timerState).remaining, false, false, null, 31);
                    } else if (timerState instanceof Started) {
                        title = ((Started) timerState).title;
                    } else {
                        if (!(timerState instanceof Finished)) {
                            // Countdown, Started and Finished are the only handled states; any
                            // other subtype throws here.
                            throw new NoWhenBranchMatchedException();
                        }
                        title = ((Finished) timerState).title;
                    }
                    titleBinding.trackingTitle.setText(title);
                    TrackingMapBinding subtitleBinding = trackingMapFragment.getBinding();
                    String subtitle;
                    if (isCountdown) {
                        subtitle = trackingMapFragment.getString(R.string.gps_tracking_countdown_subtitle);
                    } else if (timerState instanceof Started) {
                        Started started = (Started) timerState;
                        // status of the participant that is being tracked, if the list has one
                        ParticipantStatus status = null;
                        // A null list, or one without the tracked participant's id, gives the
                        // plain subtitle. When several entries match, the first one wins.
                        if (statuses != null) {
                            Iterator statusIterator = statuses.iterator();
                            while (statusIterator.hasNext()) {
                                ParticipantStatus candidate = (ParticipantStatus) statusIterator.next();
                                if (candidate.participant.id == started.entry.participant.id) {
                                    status = candidate;
                                    break;
                                }
                            }
                        }
                        Context startedContext = trackingMapFragment.requireContext();
                        NullChecks.checkExpression("requireContext(...)", startedContext);
                        if (status != null && status.detailed) {
                            subtitle = started.entry.getDetailedSubtitle(startedContext, ParticipantState.DURING, status.detail);
                        } else {
                            subtitle = started.entry.getSubtitle(startedContext, ParticipantState.DURING);
                        }
                    } else {
                        if (!(timerState instanceof Finished)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Finished finished = (Finished) timerState;
                        Context finishedContext = trackingMapFragment.requireContext();
                        NullChecks.checkExpression("requireContext(...)", finishedContext);
                        // A finished entry passes null instead of a participant state.
                        subtitle = finished.entry.getSubtitle(finishedContext, null);
                    }
                    subtitleBinding.trackingSubtitle.setText(subtitle);
                }
                return unit;
            case 7:
                Boolean enabled = (Boolean) obj;
                PropertyRef[] properties7 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                // A null value throws here, before the button is touched.
                NullChecks.checkNotNull(enabled);
                boolean booleanValue = enabled.booleanValue();
                TextView startText = trackingMapFragment.getBinding().start;
                // Nothing happens when the button already has the requested state, so repeated
                // values leave the tint alone.
                if (booleanValue != startText.isEnabled()) {
                    startText.setEnabled(booleanValue);
                    startText.setBackgroundTintList(startText.isEnabled() ? ContextColors.getColorStateList(trackingMapFragment.requireContext(), R.color.gps_disabled) : ContextColors.getColorStateList(trackingMapFragment.requireContext(), R.color.color_on_background_24));
                }
                return unit;
            case 8:
                TrackingMapBinding trackingMapBinding = (TrackingMapBinding) obj;
                PropertyRef[] properties8 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                NullChecks.checkParameter("$this$viewBinding", trackingMapBinding);
                // This runs when the view binding is torn down. Flag 128 is FLAG_KEEP_SCREEN_ON,
                // so leaving the screen lets the display sleep again.
                trackingMapFragment.requireActivity().getWindow().clearFlags(128);
                BottomSheetBehavior bottomSheetBehavior = trackingMapFragment.bottomSheet;
                if (bottomSheetBehavior != null) {
                    // The sheet callback is removed before the reference is dropped, so the
                    // behavior no longer calls into this fragment.
                    bottomSheetBehavior.W.remove(trackingMapFragment.sheetCallback);
                }
                trackingMapFragment.bottomSheet = null;
                ViewPager2 viewPager2 = trackingMapBinding.participantPager;
                ((List) viewPager2.c.b).remove(trackingMapFragment.pageChangeCallback);
                viewPager2.setAdapter(null);
                // With the map cleared, every later map update in this class does nothing, since
                // each one checks googleMap for null first.
                trackingMapFragment.googleMap = null;
                return unit;
            case 9:
                Participant participant = (Participant) obj;
                PropertyRef[] properties9 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                NullChecks.checkParameter("participant", participant);
                kotlin.reflect.jvm.internal.impl.protobuf.e0_2.i(trackingMapFragment.getNavigator(), participant.navigationAction());
                return unit;
            case 10:
                ParticipantSelection selection = (ParticipantSelection) obj;
                PropertyRef[] properties10 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                trackingMapFragment.getGpsTrackingViewModel().selectedParticipant.l(selection);
                // A null selection is still passed to the GPS view model, but it leaves the
                // tracking view model's selection unchanged.
                if (selection != null) {
                    Long participantId = selection.participantId;
                    trackingMapFragment.getTrackingViewModel().selectParticipant(participantId);
                }
                return unit;
            case 11:
                Boolean listening = (Boolean) obj;
                PropertyRef[] properties11 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                if (NullChecks.areEqual(listening, Boolean.TRUE)) {
                    MapController listenerMap = trackingMapFragment.googleMap;
                    if (listenerMap != null) {
                        listenerMap.setClickListener(new MapMenuMarkerListener(trackingMapFragment, 4));
                    }
                } else {
                    // A null value matches neither branch and throws.
                    if (!NullChecks.areEqual(listening, Boolean.FALSE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    MapController clearedMap = trackingMapFragment.googleMap;
                    if (clearedMap != null) {
                        clearedMap.setClickListener(null);
                    }
                }
                return unit;
            case 12:
                PoiData poiData = (PoiData) obj;
                PropertyRef[] properties12 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                ImageView poiToggle = trackingMapFragment.getBinding().poiToggle;
                poiToggle.setImageTintList(poiData.poisVisible ? ThemeColors.primaryTint() : ColorStateList.valueOf(com.google.android.gms.measurement.internal.o0_2.a0(R.attr.colorOnBackground, poiToggle)));
                // Each emission rebuilds all markers. The ones from the previous emission are
                // removed from the map and the list is emptied before any new ones are added.
                ArrayList poiMarkers = trackingMapFragment.getTrackingViewModel().introShownIds;
                Iterator markerIterator = poiMarkers.iterator();
                while (markerIterator.hasNext()) {
                    ((Marker) markerIterator.next()).remove();
                }
                poiMarkers.clear();
                Iterator poiIterator = poiData.pois.iterator();
                while (poiIterator.hasNext()) {
                    Poi poi = (Poi) poiIterator.next();
                    LatLng poiPosition = new LatLng(poi.latitude, poi.longitude);
                    Poi selectedPoi = poiData.selectedPoi;
                    LatLng selectedPosition = selectedPoi != null ? new LatLng(selectedPoi.latitude, selectedPoi.longitude) : null;
                    // Selection is matched by coordinates, not by identity, so every POI at the
                    // selected POI's position is drawn as selected.
                    boolean selected = NullChecks.areEqual(poiPosition, selectedPosition);
                    // With no map no markers are added, yet the old ones were already cleared. The
                    // list stays empty until a later emission finds a map.
                    MapController poiMap = trackingMapFragment.googleMap;
                    if (poiMap != null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(poi.latitude, poi.longitude));
                        markerOptions.n = selected ? Float.MAX_VALUE : 600.0f;
                        Context markerContext = trackingMapFragment.requireContext();
                        NullChecks.checkExpression("requireContext(...)", markerContext);
                        MarkerIconFactory iconFactory = new MarkerIconFactory(markerContext);
                        iconFactory.setBackground(null);
                        PoiMarkerBinding markerBinding = PoiMarkerBinding.inflate(LayoutInflater.from(markerContext));
                        ColorStateList iconTint = ColorStateList.valueOf(com.google.android.gms.measurement.internal.o0_2.a0(R.attr.backgroundColor, markerBinding.getRoot()));
                        ColorStateList pinTint;
                        if (selected) {
                            pinTint = ThemeColors.primaryTint();
                        } else {
                            // The unselected pin color is read from the application stored on
                            // ThemeColors. If it was never set, this throws instead of falling
                            // back to another context.
                            Application application = ThemeColors.application;
                            if (application == null) {
                                NullChecks.throwUninitialized("context");
                                throw null;
                            }
                            Object lock = ContextColors.lock;
                            pinTint = ColorStateList.valueOf(ColorCompat.getColor(application, R.color.colorPrimary));
                        }
                        ((ImageView) markerBinding.pinImage).setImageTintList(pinTint);
                        View iconView = markerBinding.iconImage;
                        Icon icon = poi.icon;
                        // Without an icon, the image from the marker layout stays and is only
                        // tinted.
                        if (icon != null) {
                            ((ImageView) iconView).setImageResource(icon.getImageRes());
                        }
                        ((ImageView) iconView).setImageTintList(iconTint);
                        iconFactory.setContentView(markerBinding.getRoot());
                        markerOptions.d = BitmapDescriptors.fromBitmap(iconFactory.makeIcon());
                        markerOptions.e = 0.5f;
                        markerOptions.f = 1.0f;
                        // The selected POI gets true here even when POIs are toggled off; the
                        // others follow the toggle.
                        markerOptions.h = poiData.poisVisible || selected;
                        Marker marker = poiMap.addMarker(markerOptions);
                        // Only markers the map actually returned are tagged and tracked, so the
                        // list holds only markers that can be removed later.
                        if (marker != null) {
                            marker.setTag(poi);
                            trackingMapFragment.getTrackingViewModel().introShownIds.add(marker);
                        }
                    }
                }
                // No selection hides the sheet. A selection fills and shows it only while the
                // fragment still has a context; otherwise nothing here changes.
                if (poiData.selectedPoi == null) {
                    BottomSheetBehavior hiddenSheet = trackingMapFragment.bottomSheet;
                    if (hiddenSheet != null) {
                        hiddenSheet.K(5);
                    }
                } else {
                    TrackingMapBinding poiBinding = trackingMapFragment.getBinding();
                    Context context = trackingMapFragment.getContext();
                    if (context != null) {
                        PoiInfoBinding poiInfoBinding = poiBinding.poiInfo;
                        poiInfoBinding.title.setText(poiData.selectedPoi.name);
                        String details = poiData.selectedPoi.getDetails(context);
                        TextView detailsView = poiInfoBinding.details;
                        detailsView.setText(details);
                        // Empty details or an empty description are hidden with GONE, so they take
                        // no space in the sheet.
                        detailsView.setVisibility(details.length() > 0 ? 0 : 8);
                        String description = poiData.selectedPoi.description;
                        TextView descriptionView = poiInfoBinding.description;
                        descriptionView.setText(description);
                        descriptionView.setVisibility(description.length() > 0 ? 0 : 8);
                        BottomSheetBehavior expandedSheet = trackingMapFragment.bottomSheet;
                        if (expandedSheet != null) {
                            expandedSheet.K(3);
                        }
                        // Selecting a POI clears the selected participant, so a POI and a
                        // participant are never selected together.
                        trackingMapFragment.getTrackingViewModel().selectParticipant(null);
                        MapController selectedMap = trackingMapFragment.googleMap;
                        if (selectedMap != null) {
                            selectedMap.moveCamera(androidx.profileinstaller.d_2.p(new LatLng(poiData.selectedPoi.latitude, poiData.selectedPoi.longitude)));
                        }
                    }
                }
                return unit;
            case 13:
                LatLng center = (LatLng) obj;
                PropertyRef[] properties13 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                // A null center adds no circle, but the previous circle is still removed below.
                if (center != null) {
                    MapController circleMap = trackingMapFragment.googleMap;
                    if (circleMap != null) {
                        CircleOptions circleOptions = new CircleOptions();
                        circleOptions.c = 10.0f;
                        circleOptions.d = -16777216;
                        circleOptions.e = 0;
                        circleOptions.f = 0.0f;
                        circleOptions.g = true;
                        circleOptions.h = false;
                        circleOptions.i = null;
                        circleOptions.b = 250.0d;
                        circleOptions.a_2 = center;
                        circleOptions.e = ColorUtil.setAlpha(ThemeColors.primaryColor(), 51);
                        circleOptions.c = androidx.camera.extensions.internal.sessionprocessor.d_2.B(1);
                        circleOptions.d = ThemeColors.primaryColor();
                        circleOptions.f = 300.0f;
                        // adds the circle through the map's binder interface
                        try {
                            MapsBinderProxy mapDelegate = circleMap.delegate;
                            Parcel data = mapDelegate.obtainData();
                            ParcelUtils.writeParcelable(data, circleOptions);
                            Parcel reply = mapDelegate.transactForReply(data, 35);
                            IBinder binder = reply.readStrongBinder();
                            int stubId = CircleDelegateStub.ID;
                            if (binder != null) {
                                // In the same process the binder returns its local implementation.
                                // Otherwise calls go through a proxy for the same interface name.
                                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                                circleDelegate = localInterface instanceof CircleDelegate ? (CircleDelegate) localInterface : new DelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 3);
                            }
                            // The reply is recycled once the binder has been read from it. A null
                            // binder still yields a Circle, built around a null delegate.
                            reply.recycle();
                            circle = new Circle(circleDelegate);
                        } catch (RemoteException e) {
                            // RemoteException is checked, so it is rethrown unchecked, and the
                            // caller of invoke sees a RuntimeRemoteException.
                            throw new RuntimeRemoteException(e);
                        }
                    }
                }
                // This runs whether or not a new circle was added. The new circle is created
                // before the old one is removed, so both are on the map for a moment.
                GpsTrackingViewModel gpsTrackingViewModel = trackingMapFragment.getGpsTrackingViewModel();
                Circle previousCircle = gpsTrackingViewModel.marker;
                if (previousCircle != null) {
                    // removes the circle shown before
                    try {
                        MapsBinderProxy circleProxy = (DelegateProxy) previousCircle.a;
                        circleProxy.transactVoid(circleProxy.obtainData(), 1);
                    } catch (RemoteException e2) {
                        // Removing the old circle fails the same way, as an unchecked
                        // RuntimeRemoteException.
                        throw new RuntimeRemoteException(e2);
                    }
                }
                // The stored circle is replaced only after the old one is removed. When there was
                // no center or no map, null is stored, so a null center clears the circle from the
                // map.
                gpsTrackingViewModel.marker = circle;
                return unit;
            case 14:
                Boolean showPager = (Boolean) obj;
                PropertyRef[] properties14 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                View participantPagerContainer = trackingMapFragment.getBinding().participantPagerContainer;
                NullChecks.checkExpression("participantPagerContainer", participantPagerContainer);
                participantPagerContainer.setVisibility(showPager.booleanValue() ? 0 : 8);
                return unit;
            case 15:
                Location location = (Location) obj;
                PropertyRef[] properties15 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                NullChecks.checkParameter("it", location);
                // The camera follows every location emitted while a map exists. Without a map, the
                // location is dropped.
                MapController locationMap = trackingMapFragment.googleMap;
                if (locationMap != null) {
                    locationMap.moveCamera(androidx.profileinstaller.d_2.p(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                return unit;
            case 16:
                NetworkError networkError = (NetworkError) obj;
                PropertyRef[] properties16 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                NullChecks.checkParameter("it", networkError);
                trackingMapFragment.showNetworkError();
                return unit;
            case 17:
                NetworkError networkError2 = (NetworkError) obj;
                PropertyRef[] properties17 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                NullChecks.checkParameter("it", networkError2);
                trackingMapFragment.showNetworkError();
                return unit;
            // Actions 16, 17 and any unlisted value all show the same network error. Only the name
            // given for the checked parameter differs.
            default:
                NetworkError networkError3 = (NetworkError) obj;
                PropertyRef[] properties18 = TrackingMapFragment.bindingProperties;
                NullChecks.checkParameter("this$0", trackingMapFragment);
                NullChecks.checkParameter("error", networkError3);
                trackingMapFragment.showNetworkError();
                return unit;
        }
    }
}
