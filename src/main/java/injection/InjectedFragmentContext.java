package injection;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/** Hilt's fragment context wrapper, under the name the share result screen's Hilt base uses. */
public final class InjectedFragmentContext extends managers.FragmentContextWrapper {

    public InjectedFragmentContext(Context base, Fragment fragment) {
        super(base, fragment);
    }

    public InjectedFragmentContext(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater, fragment);
    }
}
