/*
 * Adds injection setup to the participant detail after screen: an abstract Fragment inflating
 * participant_detail_after, holding a context wrapper and a lazily built component holder. Either
 * onAttach overload creates the wrapper, then fetches generatedComponent and casts it to the
 * injector once, tracked by injected. The same wrapper is returned from getContext, while
 * inflation clones the inflater into a new wrapper and ViewModels use a ViewModelFactories
 * factory.
 */
package nu.veldezo.event_core.feature.participant_detail.after;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import participantafter.ParticipantDetailAfterFragmentInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodels.ViewModelFactories;

public abstract class Hilt_ParticipantDetailAfterFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;

    /**
     * Copied from FragmentGetContextFix when the wrapper is built; true lets getContext keep
     * returning the wrapper after the base context becomes null.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager component;

    /**
     * Final so every thread synchronizes on the same monitor.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ParticipantDetailAfterFragment() {
        super(R.layout.participant_detail_after);
    }

    @Override
    public final Object generatedComponent() {
        // Fast path: once the holder exists, no lock is taken.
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
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        // Never the raw base context: once past the null check, callers get the wrapper.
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
        // Example: a first attach finds injected false, sets it, and casts; any later attach finds
        // it true and does nothing.
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only type-checked
            ((ParticipantDetailAfterFragmentInjector) generatedComponent()).getClass();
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
        // With no wrapper yet the check passes; with one, FragmentComponentManager.c of it must be
        // this same activity object.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.c(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only type-checked
            ((ParticipantDetailAfterFragmentInjector) generatedComponent()).getClass();
        }
    }
}
