/*
 * Provides injection setup for the participant detail bottom sheet: an abstract subclass of
 * EventBaseBottomSheetFragment that passes fragment_participant_detail_bottom_sheet to its
 * constructor. Attaching creates a FragmentContextWrapper once and then casts the lazily built
 * component to the bottom sheet injector a single time. getContext hands out that wrapper,
 * inflation uses a fresh wrapper around the superclass inflater, and ViewModels come from a
 * ViewModelFactories factory.
 */
package nu.veldezo.event_core.feature.participant_detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.participant.ParticipantDetailBottomSheetFragmentInjector;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodels.ViewModelFactories;

public abstract class Hilt_ParticipantDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Null until the first ensureComponentManager call; afterwards it is what getContext returns
     * and what the attach check inspects.
     */
    public FragmentContextWrapper componentManager;

    public boolean disableGetContextFix;

    /**
     * Lazily set in generatedComponent; volatile lets the first, unlocked null check see another
     * thread's write.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ParticipantDetailBottomSheetFragment() {
        super(R.layout.fragment_participant_detail_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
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
        // Returns null only when the base context is null and the flag is false, which is the case
        // before the first attach.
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
        // The null check makes repeat calls do nothing, so both attach paths and getContext can
        // call it freely.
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
            ((ParticipantDetailBottomSheetFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater so that it inflates with the wrapped context
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedContext = componentManager;
        // Only a wrapper from an earlier attach is checked; if FragmentComponentManager.c of it is
        // not this activity, the state check fails.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.c(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only type-checked
            ((ParticipantDetailBottomSheetFragmentInjector) generatedComponent()).getClass();
        }
    }
}
