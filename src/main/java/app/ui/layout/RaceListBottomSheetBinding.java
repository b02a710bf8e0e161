/*
 * Binds a race list bottom sheet: it keeps the given root and finds its recycler_view child once,
 * when bind runs. getRoot returns the root unchanged, and the root may be any View type.
 */
package app.ui.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import events.tracx.courseduduc.R;

/** The views of layout fragment_race_list_bottom_sheet that the race list sheet binds. */
public final class RaceListBottomSheetBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;

    private RaceListBottomSheetBinding(View root) {
        rootView = root;
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static RaceListBottomSheetBinding bind(View root) {
        return new RaceListBottomSheetBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
