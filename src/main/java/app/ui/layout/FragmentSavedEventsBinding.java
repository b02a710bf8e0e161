/*
 * Wraps the saved events layout, a FrameLayout root holding a swipe-to-refresh list, an
 * empty-state container and an action button, and hands these views to the screen through public
 * fields. bind is the only way to create the binding: it calls the private constructor, which
 * looks up every child once.
 */
package app.ui.layout;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import events.tracx.courseduduc.R;

/** The views of fragment_saved_events that the saved events screen looks up. */
public final class FragmentSavedEventsBinding implements ViewBinding {
    public final FrameLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyContainer;
    public final Button actionButton;

    /**
     * Plain findViewById is used, so a missing id leaves that field null instead of failing. A
     * root that is not a FrameLayout throws ClassCastException.
     */
    private FragmentSavedEventsBinding(View root) {
        this.root = (FrameLayout) root;
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyContainer = root.findViewById(R.id.emptyContainer);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    public static FragmentSavedEventsBinding bind(View root) {
        return new FragmentSavedEventsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
