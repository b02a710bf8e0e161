package componentmanagers;

import androidx.fragment.app.Fragment;

/** Hilt's fragment component manager, under the name some Hilt_* bases use. */
public class FragmentComponentManager extends managers.FragmentComponentManager {

    public FragmentComponentManager(Fragment fragment) {
        super(fragment);
    }
}
