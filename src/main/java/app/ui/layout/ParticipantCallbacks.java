/*
 * Binds an anonymous profile screen whose root is a NestedScrollView holding a tour pager with its
 * page dots, a toolbar and three buttons. bind hands the root to the private constructor, which
 * finds each child once with findViewById.
 */
package app.ui.layout;

import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import events.tracx.courseduduc.R;

/** Binding of fragment_profile_anonymous: the tour pager with its dots, and the sign-up, log-in and support buttons. */
public final class ParticipantCallbacks implements ViewBinding {
    public final NestedScrollView scrollView;
    public final ViewPager2 tourPager;
    public final PageIndicatorView pageIndicator;
    public final Button primaryButton;
    public final Button actionTextButton;
    public final Button supportButton;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * The root itself is the scroll view, so it is cast rather than searched. A missing child id
     * leaves its field null.
     */
    private ParticipantCallbacks(View root) {
        scrollView = (NestedScrollView) root;
        tourPager = root.findViewById(R.id.tour_pager);
        pageIndicator = root.findViewById(R.id.page_indicator);
        primaryButton = root.findViewById(R.id.primary_button);
        actionTextButton = root.findViewById(R.id.action_text_button);
        supportButton = root.findViewById(R.id.support_button);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public static ParticipantCallbacks bind(View root) {
        return new ParticipantCallbacks(root);
    }

    @Override
    public View getRoot() {
        return scrollView;
    }
}
