/*
 * Base class for the global profile fragment that connects it to a GlobalProfileComponent and a
 * wrapped context. Each onAttach overload first creates the FragmentContextWrapper through
 * initializeComponentContext. The first attach then fetches the component via generatedComponent,
 * which builds its FragmentComponentManager on demand; nothing is assigned to the fragment. That
 * state is set once and never cleared, and getContext and onGetLayoutInflater hand out wrapped
 * contexts.
 */
package nu.veldezo.event_core.feature.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import profile.GlobalProfileComponent;

import viewmodels.ViewModelFactories;

public abstract class Hilt_GlobalProfileFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The layout id goes to Fragment(int), so the default onCreateView inflates
     * fragment_profile_global.
     */
    public Hilt_GlobalProfileFragment() {
        super(R.layout.fragment_profile_global);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returned by getContext in place of the base context; made on first use and kept even after
     * detach.
     */
    public FragmentContextWrapper viewComponentManager;
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // A detached fragment yields null here unless the flag read from the base context turned
        // that behaviour off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return viewComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call creates the wrapper and reads the flag, so the repeated calls from
     * getContext and from both attach overloads keep one wrapper.
     */
    public final void initializeComponentContext() {
        if (viewComponentManager == null) {
            Context context = super.getContext();
            viewComponentManager = new FragmentContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            GlobalProfileComponent component = (GlobalProfileComponent) generatedComponent();
            GlobalProfileFragment fragment = (GlobalProfileFragment) this;
            // nothing to inject; only the component and fragment types are checked
            component.getClass();
        }
    }

    /**
     * Clones the inflater from getLayoutInflater with a new FragmentContextWrapper, so views
     * inflated for this fragment get a wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Holds on the first attach, when no wrapper exists, or when the stored wrapper still
        // resolves to this activity.
        Preconditions.checkState(viewComponentManager == null
                        || FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            GlobalProfileComponent component = (GlobalProfileComponent) generatedComponent();
            GlobalProfileFragment fragment = (GlobalProfileFragment) this;
            // nothing to inject; only the component and fragment types are checked
            component.getClass();
        }
    }
}
