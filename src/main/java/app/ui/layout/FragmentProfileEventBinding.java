/*
 * Looks up the views of the profile event screen once, when bind is called with an already
 * inflated root. It keeps them in final fields so the fragment reaches the header, refresh layout,
 * event buttons, tour list and actions row without searching again, and getRoot hands back that
 * same root.
 */
package app.ui.layout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import events.tracx.courseduduc.R;

/** Binding of fragment_profile_event: the header with the linked participant, the event's buttons and the tour cards. */
public final class FragmentProfileEventBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final LinearLayout headerLayout;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView startNumberText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Button leaderboardButton;
    public final Button participantsButton;
    public final Button spectatingButton;
    public final Button liveButton;
    public final Button scheduleButton;
    public final Button sponsorsButton;
    public final Button eventInfoButton;
    public final RecyclerView tourList;
    public final LinearLayout actions;

    /**
     * Unlike the onboarding bindings, nothing here is checked: an id absent from the layout leaves
     * its field null, and the failure shows up only when that field is used.
     */
    private FragmentProfileEventBinding(View root) {
        // The root must be a CoordinatorLayout, or this cast throws ClassCastException before any
        // lookup.
        rootLayout = (CoordinatorLayout) root;
        // findViewById searches the root and all its descendants and returns the first match, so a
        // repeated id binds only its first view.
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        headerLayout = root.findViewById(R.id.header_layout);
        iconImage = root.findViewById(R.id.icon_image);
        nameText = root.findViewById(R.id.name_text);
        startNumberText = root.findViewById(R.id.start_number_text);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        leaderboardButton = root.findViewById(R.id.leaderboard_button);
        participantsButton = root.findViewById(R.id.participants_button);
        spectatingButton = root.findViewById(R.id.spectating_button);
        liveButton = root.findViewById(R.id.live_button);
        scheduleButton = root.findViewById(R.id.schedule_button);
        sponsorsButton = root.findViewById(R.id.sponsors_button);
        eventInfoButton = root.findViewById(R.id.event_info_button);
        tourList = root.findViewById(R.id.tour_list);
        actions = root.findViewById(R.id.actions);
    }

    /**
     * Builds a fresh binding on each call; nothing is cached on the view.
     */
    public static FragmentProfileEventBinding bind(View root) {
        return new FragmentProfileEventBinding(root);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
