/*
 * Wraps a layout whose root is itself a RecyclerView, so bind only casts and never looks up by id,
 * and getRoot returns that same object.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_selfie_action_bottom_sheet (also read as FragmentZenmeVexBottomSheetBinding): the list of selfie actions. */
public final class FragmentSelfieActionBottomSheetBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    private FragmentSelfieActionBottomSheetBinding(View root) {
        // A root of any other type fails here with a ClassCastException.
        recyclerView = (RecyclerView) root;
    }

    public static FragmentSelfieActionBottomSheetBinding bind(View root) {
        return new FragmentSelfieActionBottomSheetBinding(root);
    }

    @Override
    public View getRoot() {
        return recyclerView;
    }
}
