/*
 * Sets up injection for the anonymous-name onboarding screen: an abstract Fragment inflating
 * fragment_onboarding_anonymous_name whose context and inflater are replaced by
 * FragmentContextWrapper instances. Attach builds the wrapper through ensureComponentManager, then
 * obtains the component via generatedComponent and casts it to the injector type once. ViewModels
 * are created through a factory from ViewModelFactories built around the base default factory.
 */
package nu.veldezo.event_core.feature.onboarding.name;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import anonymousname.OnboardingAnonymousNameFragmentInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodels.ViewModelFactories;

public abstract class Hilt_OnboardingAnonymousNameFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;

    public boolean disableGetContextFix;

    /**
     * Written only inside the synchronized block; volatile makes that write visible to the
     * unlocked read.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_OnboardingAnonymousNameFragment() {
        super(R.layout.fragment_onboarding_anonymous_name);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: after the first build, calls return without taking
        // componentLock.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: a call before any attach finds the base context null and the flag false, so
        // null is returned; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body only while componentManager is null; the flag is read from the same base
     * context at that moment and is not re-read later here.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            // Set before the cast so a repeat attach skips it.
            injected = true;
            // Nothing to inject; the component is only type-checked
            ((OnboardingAnonymousNameFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater so that it inflates with the wrapped context
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedContext = componentManager;
        // Compares the activity against FragmentComponentManager.c of any wrapper from an earlier
        // attach; a different activity fails the state check with the message below.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.c(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only type-checked
            ((OnboardingAnonymousNameFragmentInjector) generatedComponent()).getClass();
        }
    }
}
