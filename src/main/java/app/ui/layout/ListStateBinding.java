/*
 * Binds a FrameLayout-rooted layout holding a list, a second frame, a content layout, an action
 * button and a progress bar. getRoot returns the outer frame, and the constructor stores
 * references without checks.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventActionButton;

public final class ListStateBinding implements ViewBinding {

    public final FrameLayout rootFrame;
    public final RecyclerView recyclerList;
    public final FrameLayout overlayFrame;
    public final EventActionButton actionButton;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;

    @Override
    public View getRoot() {
        return rootFrame;
    }

    /**
     * The two FrameLayout arguments are told apart only by position: the first is the root and the
     * fifth is overlayFrame. A swapped call compiles and returns the wrong root.
     */
    public ListStateBinding(
            FrameLayout frameLayout,
            EventActionButton button,
            LinearLayout linearLayout,
            ProgressBar progressBar,
            FrameLayout frameLayout2,
            RecyclerView recyclerView) {
        this.rootFrame = frameLayout;
        this.actionButton = button;
        this.contentLayout = linearLayout;
        this.progressBar = progressBar;
        this.overlayFrame = frameLayout2;
        this.recyclerList = recyclerView;
    }

}
