/*
 * Looks up the views of the global profile screen from an inflated root in one pass and keeps them
 * in final fields. The support card is wrapped in its own small holder, supportLayout, and getRoot
 * returns the root given to bind.
 */
package app.ui.layout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import events.tracx.courseduduc.R;

/**
 * Binding of fragment_profile_global: the header, the buttons, the support card and the profile's
 * items (the same layout that ParticipantsMappingFunction names GlobalProfileBinding).
 */
public final class FragmentProfileGlobalBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final LinearLayout headerLayout;
    public final TextView nameText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final Button racesButton;
    public final Button scannedCodesButton;
    public final Button accessCodeButton;
    public final Button registrationsButton;
    public final SupportLayout supportLayout;
    public final LinearLayout actions;
    public final LinearLayout bottomContent;

    /** The support card. */
    public static final class SupportLayout {
        /**
         * The card view itself; null when the layout has no support_card, since the lookup is not
         * checked.
         */
        public final View card;

        /**
         * Package-private, so only this binding creates one, from the view found by the
         * support_card id.
         */
        SupportLayout(View card) {
            this.card = card;
        }
    }

    /**
     * No lookup is checked for null, so a missing id leaves its field null rather than failing
     * here.
     */
    private FragmentProfileGlobalBinding(View root) {
        // The root has to be a CoordinatorLayout, or this cast throws before any view is looked
        // up.
        rootLayout = (CoordinatorLayout) root;
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        headerLayout = root.findViewById(R.id.header_layout);
        nameText = root.findViewById(R.id.name_text);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        racesButton = root.findViewById(R.id.races_button);
        scannedCodesButton = root.findViewById(R.id.scanned_codes_button);
        accessCodeButton = root.findViewById(R.id.access_code_button);
        registrationsButton = root.findViewById(R.id.registrations_button);
        // The holder is created even when support_card is absent, so supportLayout is never null
        // but its card may be.
        supportLayout = new SupportLayout(root.findViewById(R.id.support_card));
        actions = root.findViewById(R.id.actions);
        bottomContent = root.findViewById(R.id.bottom_content);
    }

    public static FragmentProfileGlobalBinding bind(View root) {
        return new FragmentProfileGlobalBinding(root);
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
