/*
 * Collects the tracking map screen's views under a ConstraintLayout root: the toolbar, the map,
 * the point-of-interest controls, the participant pager, a GPS bottom sheet with start, pause,
 * resume and stop buttons, a loader and the bottom navigation. bind passes the root to the private
 * constructor, which finds every child once with findViewById and nests a PoiInfoBinding for the
 * poi_info block. Screen code then works through the public fields.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import events.tracx.courseduduc.R;

/** The views of layout fragment_tracking_map that the tracking map binds. */
public final class TrackingMapBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final MapView mapView;
    public final TextView intro;
    public final MaterialButton findParticipantsButton;
    public final ImageView poiToggle;
    /**
     * Its title, details and description are looked up inside the poi_info view, not across the
     * whole screen.
     */
    public final PoiInfoBinding poiInfo;
    public final FrameLayout participantPagerContainer;
    public final ViewPager2 participantPager;
    public final ConstraintLayout bottomSheet;
    public final ConstraintLayout gpsTrackingContent;
    public final TextView gpsTitle;
    public final TextView gpsSubtitle;
    public final MaterialButton start;
    public final MaterialButton gpsSettings;
    public final MaterialButton pause;
    public final MaterialButton resume;
    public final MaterialButton stop;
    /**
     * Each Group is a ConstraintLayout helper: setting its visibility changes every view it
     * references. This lets the GPS enabled and disabled states and the pause, resume and stop
     * controls switch as sets.
     */
    public final Group gpsEnabledGroup;
    public final Group gpsDisabledGroup;
    public final Group pauseGroup;
    public final Group resumeGroup;
    public final Group stopGroup;
    public final ProgressBar trackingLoader;
    public final BottomNavigationView navigationBar;

    private TrackingMapBinding(View root) {
        // The root is cast from the bound view, so bind needs a ConstraintLayout root or it throws
        // ClassCastException.
        rootView = (ConstraintLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        mapView = root.findViewById(R.id.map_view);
        intro = root.findViewById(R.id.intro);
        findParticipantsButton = root.findViewById(R.id.find_participants_button);
        poiToggle = root.findViewById(R.id.poi_toggle);
        // poi_info must be present: a null from findViewById reaches PoiInfoBinding's constructor,
        // which calls findViewById on it and throws NullPointerException.
        poiInfo = PoiInfoBinding.bind(root.findViewById(R.id.poi_info));
        participantPagerContainer = root.findViewById(R.id.participant_pager_container);
        participantPager = root.findViewById(R.id.participant_pager);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        gpsTrackingContent = root.findViewById(R.id.gps_tracking_content);
        gpsTitle = root.findViewById(R.id.gps_title);
        gpsSubtitle = root.findViewById(R.id.gps_subtitle);
        start = root.findViewById(R.id.start);
        gpsSettings = root.findViewById(R.id.gps_settings);
        pause = root.findViewById(R.id.pause);
        resume = root.findViewById(R.id.resume);
        stop = root.findViewById(R.id.stop);
        gpsEnabledGroup = root.findViewById(R.id.gps_enabled_group);
        gpsDisabledGroup = root.findViewById(R.id.gps_disabled_group);
        pauseGroup = root.findViewById(R.id.pause_group);
        resumeGroup = root.findViewById(R.id.resume_group);
        stopGroup = root.findViewById(R.id.stop_group);
        trackingLoader = root.findViewById(R.id.tracking_loader);
        navigationBar = root.findViewById(R.id.navigation_bar);
    }

    public static TrackingMapBinding bind(View root) {
        return new TrackingMapBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
