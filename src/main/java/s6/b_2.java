package s6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view-binding lookups the hand-kept bindings use (the shared holder's members these files call). */
public final class b_2 {
    private b_2() {
    }

    /** ViewBindings.findChildViewById: the view with [id] under [root], or null. */
    public static View v(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
