package componentmanagers;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The fragment context wrapper of managers, under the name some Hilt_* bases use. */
public final class FragmentContextWrapper extends managers.FragmentContextWrapper {

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
