package injection;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The fragment context wrapper of managers, under the name some Hilt_* bases use. */
public final class InjectedFragmentContext extends managers.FragmentContextWrapper {

    public InjectedFragmentContext(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public InjectedFragmentContext(LayoutInflater inflater, Fragment fragment) {
        super(inflater, fragment);
    }
}
