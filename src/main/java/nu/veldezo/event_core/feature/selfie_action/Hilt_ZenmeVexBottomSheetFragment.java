/*
 * Injection base for a bottom sheet built on EventBaseBottomSheetFragment, passing
 * fragment_selfie_action_bottom_sheet to the superclass constructor. Attaching creates one
 * FragmentContextWrapper and reads the get-context flag. inject then builds the
 * FragmentComponentManager on first demand and casts its component to
 * ZenmeVexBottomSheetFragmentInjector. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory expose that wrapper and a wrapped factory, so later lookups
 * go through the per-fragment setup.
 */
package nu.veldezo.event_core.feature.selfie_action;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import zenmevex.ZenmeVexBottomSheetFragmentInjector;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_ZenmeVexBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Shared monitor for building generatedComponentManager; final, so every thread locks the same
     * object.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ZenmeVexBottomSheetFragment() {
        super(R.layout.fragment_selfie_action_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // The first caller creates the manager inside the lock; later callers read the volatile
        // field and return straight away.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before any attach, both super.getContext() and the flag are at their defaults (null and
        // false), so the caller gets null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform default factory is passed in as the fallback that
        // viewmodels.ViewModelFactories wraps for this fragment.
        return viewmodels.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            // The flag is taken from the same context the wrapper wraps and is not re-read on
            // later attaches.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater it received, unlike getContext,
        // which reuses componentManager.
        return result.cloneInContext(new FragmentContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach to another activity fails the state check; the
        // first attach has no wrapper and always passes.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void inject() {
        // Flipping the flag before fetching the component makes the double call from both onAttach
        // overloads harmless.
        if (!this.injected) {
            this.injected = true;
            // The component has no members to inject here; the cast checks its type.
            ZenmeVexBottomSheetFragmentInjector dagger_bottomsheet = (ZenmeVexBottomSheetFragmentInjector) generatedComponent();
        }
    }
}
