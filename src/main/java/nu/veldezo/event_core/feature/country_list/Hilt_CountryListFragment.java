/*
 * Adds the injection setup for the country list fragment. The fragment component is created lazily
 * under a lock. The host context is wrapped once and served by getContext, and the layout inflater
 * and default ViewModel factory are both wrapped. Attaching builds the context wrapper and then
 * runs a one-time step that checks the component and fragment types.
 */
package nu.veldezo.event_core.feature.country_list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import countrylistinjection.CountryListFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_CountryListFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built only once, by initializeComponentContext, and returned by getContext in place of the
     * host context.
     */
    public FragmentContextWrapper baseContext;
    public boolean disableGetContextFix;
    /**
     * Volatile, because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the once-only injection step, because both attach overloads may run for one attach.
     */
    public boolean injected = false;

    public Hilt_CountryListFragment() {
        // The layout id goes to the androidx Fragment constructor, so this layout becomes the
        // fragment's view without an onCreateView override.
        super(R.layout.fragment_country_list);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops a second thread that
        // was waiting on the lock from replacing a manager that has just been built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (baseContext == null) {
            baseContext = new FragmentContextWrapper(super.getContext(), this);
            // The flag is read only when the first wrapper is made, so it reflects the context
            // seen on that first call.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = baseContext;
        // Fails when a retained fragment comes back attached to another activity. The first attach
        // passes because no wrapper exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            CountryListFragmentInjector injector = (CountryListFragmentInjector) generatedComponent();
            CountryListFragment fragment = (CountryListFragment) this;
            // Throws a NullPointerException if the component is null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs the same steps as the Activity overload, without the check for a different
        // activity.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            CountryListFragmentInjector injector = (CountryListFragmentInjector) generatedComponent();
            CountryListFragment fragment = (CountryListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag still false, null is returned. Once the flag is true,
        // the wrapper made earlier is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return baseContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a context bound to this fragment instead of the
        // plain host context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is built around the default factory from the androidx superclass.
        return viewmodels.ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
