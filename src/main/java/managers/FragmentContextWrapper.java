package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * The context a Hilt fragment hands out and inflates its views with: it wraps the activity's
 * context and gives out a layout inflater bound to itself. It lets go of the fragment and the
 * inflaters when the fragment is destroyed, so views that outlive it do not keep it.
 */
public class FragmentContextWrapper extends ContextWrapper {

    private Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    private final LifecycleEventObserver fragmentLifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            fragment = null;
            baseInflater = null;
            inflater = null;
        }
    };

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        fragment.getLifecycle().addObserver(fragmentLifecycleObserver);
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        this(baseInflater.getContext(), fragment);
        this.baseInflater = baseInflater;
    }

    public Fragment getFragment() {
        if (fragment == null) {
            throw new NullPointerException("The fragment has already been destroyed.");
        }
        return fragment;
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
