package managers;

import androidx.fragment.app.Fragment;

/**
 * Hilt's fragment component manager, under the name the Hilt_* fragment bases use. It builds the
 * fragment's component from the host activity's component (which must be a
 * GeneratedComponentManager whose component offers a fragment component builder);
 * findActivity unwraps a context to its activity.
 */
public class FragmentComponentManager extends dagger.hilt.android.internal.managers.FragmentComponentManager {

    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }

    /** findActivity under the name several Hilt_* bases call it by. */
    public static android.content.Context c(android.content.Context context) {
        return findActivity(context);
    }
}
