package injection;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** The fragment's context wrapper ({@link managers.FragmentContextWrapper}) under the name some Hilt_* bases use. */
public final class InjectedFragmentContext extends managers.FragmentContextWrapper {

    public InjectedFragmentContext(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public InjectedFragmentContext(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
