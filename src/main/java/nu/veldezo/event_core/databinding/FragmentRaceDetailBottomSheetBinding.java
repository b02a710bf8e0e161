// Binding of layout fragment_race_detail_bottom_sheet.xml: the views the race info sheet binds.
package nu.veldezo.event_core.databinding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

import events.tracx.courseduduc.R;

/**
 * Wraps an already inflated race detail sheet root and finds its two chip groups, swipe refresh
 * layout and view pager once, at construction.
 */
public final class FragmentRaceDetailBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final ChipGroup supportChipGroup;
    public final ChipGroup socialChipGroup;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ViewPager2 viewPager;

    private FragmentRaceDetailBottomSheetBinding(View root) {
        rootView = root;
        // findViewById returns null for an id absent from the layout and nothing checks, so any of
        // these fields can be null; there is no inflate method, so callers inflate and pass the
        // root.
        supportChipGroup = root.findViewById(R.id.support_chip_group);
        socialChipGroup = root.findViewById(R.id.social_chip_group);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static FragmentRaceDetailBottomSheetBinding bind(View root) {
        return new FragmentRaceDetailBottomSheetBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
