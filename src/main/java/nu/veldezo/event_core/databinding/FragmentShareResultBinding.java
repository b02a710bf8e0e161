/*
 * Holds the share result screen's pager, its back, next and share buttons and a ComposeView, all
 * found with plain findViewById in the constructor when bind is called.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import events.tracx.courseduduc.R;

/** Binding of fragment_share_result: the pages, back, next and share buttons, and the share button's compose view. */
public final class FragmentShareResultBinding implements ViewBinding {
    /**
     * Public and typed as LinearLayout, while getRoot hands the same object out as a plain View.
     */
    public final LinearLayout root;
    public final ViewPager2 viewPager;
    public final Button backButton;
    public final Button nextButton;
    public final MaterialButton eventButton;
    public final ComposeView composeView;

    /**
     * Casts the root to LinearLayout, so another root type throws ClassCastException; findViewById
     * returns null for an id not present, and no check follows.
     */
    private FragmentShareResultBinding(View root) {
        this.root = (LinearLayout) root;
        viewPager = root.findViewById(R.id.view_pager);
        backButton = root.findViewById(R.id.back_button);
        nextButton = root.findViewById(R.id.next_button);
        eventButton = root.findViewById(R.id.event_button);
        composeView = root.findViewById(R.id.compose_view);
    }

    public static FragmentShareResultBinding bind(View root) {
        return new FragmentShareResultBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
