/*
 * Holds a FrameLayout root with a FragmentContainerView for the map and its progress bar, both
 * found in the constructor by findViewById.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import events.tracx.courseduduc.R;

/** Binding of fragment_share_result_selfie_page: the map and its progress. */
public final class FragmentShareResultSelfiePageBinding implements ViewBinding {
    public final FrameLayout root;
    public final FragmentContainerView mapView;
    public final ProgressBar progress;

    /**
     * The root must be a FrameLayout or the cast throws ClassCastException; each lookup searches
     * the root and its descendants.
     */
    private FragmentShareResultSelfiePageBinding(View root) {
        this.root = (FrameLayout) root;
        mapView = root.findViewById(R.id.map_view);
        progress = root.findViewById(R.id.progress);
    }

    public static FragmentShareResultSelfiePageBinding bind(View root) {
        return new FragmentShareResultSelfiePageBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
