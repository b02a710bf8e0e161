/*
 * Injection base for the create-profile bottom sheet, built on EventBaseBottomSheetFragment with
 * fragment_selfie_create_profile_bottom_sheet as its layout. A single FragmentContextWrapper and a
 * lazily created FragmentComponentManager are shared by every method. Attach calls create the
 * wrapper, then inject casts the component to SelfieCreateProfileBottomSheetFragmentInjector. The
 * context, the inflater and the view-model factory handed out afterwards all pass through the
 * wrapper or the component helper.
 */
package nu.veldezo.event_core.feature.selfie_create_profile;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import selfiecreateprofile.SelfieCreateProfileBottomSheetFragmentInjector;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_SelfieCreateProfileBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Null until the first attach or getContext; once set it is never replaced, so a later host
     * activity is compared against it.
     */
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Lazily created by generatedComponent; volatile because it is read outside the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One-way flag: false until the first inject, then true for the rest of the instance's life.
     */
    public boolean injected = false;

    public Hilt_SelfieCreateProfileBottomSheetFragment() {
        super(R.layout.fragment_selfie_create_profile_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // Without the second null check inside the lock, two threads passing the first check
        // together would each create a manager.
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
        // Both conditions must hold for null; once the wrapper exists and the fix is disabled, the
        // stored wrapper is returned even if the host context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps, rather than replaces, the default factory supplied by the superclass chain.
        return viewmodels.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            // Created once: later calls see a non-null field and leave both the wrapper and the
            // flag unchanged.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs initialization and injection on the Context path, which is also taken when the
        // activity overload is not called.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see this fragment's wrapper as their context.
        return result.cloneInContext(new FragmentContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: if componentManager wraps activity A and this call gets activity A again,
        // sameActivity stays true.
        FragmentContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // Message and outcome go to Preconditions.checkState together. Initialization and injection follow
        // regardless.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void inject() {
        if (!this.injected) {
            // Set first so that re-entry through the second onAttach overload skips the component
            // fetch.
            this.injected = true;
            // The component has no members to inject here; the cast checks its type.
            SelfieCreateProfileBottomSheetFragmentInjector dagger_bottomsheet = (SelfieCreateProfileBottomSheetFragmentInjector) generatedComponent();
        }
    }
}
