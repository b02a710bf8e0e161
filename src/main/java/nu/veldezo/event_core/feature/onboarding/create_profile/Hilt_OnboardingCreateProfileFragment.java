/*
 * Gives the create-profile onboarding screen its injection setup: an abstract Fragment that
 * inflates fragment_onboarding_create_profile and lazily builds a component holder. On attach,
 * ensureComponentManager wraps the base context once, then generatedComponent is fetched and cast
 * to the injector type. getContext and the layout inflater return wrapped contexts, and ViewModel
 * creation goes through ViewModelFactories.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import createprofile.OnboardingCreateProfileFragmentInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodels.ViewModelFactories;

public abstract class Hilt_OnboardingCreateProfileFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;

    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a holder built by another
     * thread.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the injector cast runs at most once per instance.
     */
    public boolean injected = false;

    public Hilt_OnboardingCreateProfileFragment() {
        super(R.layout.fragment_onboarding_create_profile);
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so two threads racing past the first check build only
                // one holder.
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a null base context gives null; once
        // the flag is read as true, the held wrapper is returned even when the base context is
        // null.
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
            injected = true;
            // Nothing to inject; the component is only type-checked
            ((OnboardingCreateProfileFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater so that it inflates with the wrapped context
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the inflater instead of reusing componentManager.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedContext = componentManager;
        // Passes when no wrapper exists yet or when FragmentComponentManager.c of the held wrapper
        // is the activity now attaching, so reattaching to another activity fails.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.c(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only type-checked
            ((OnboardingCreateProfileFragmentInjector) generatedComponent()).getClass();
        }
    }
}
