/*
 * Injection base for the selfie screen, a Fragment whose constructor supplies fragment_selfie as
 * its content layout. On attach, initializeComponentContext wraps the host context once and reads
 * the get-context flag from that context. inject then obtains the component through the
 * double-checked generatedComponent and casts it to SelfieFragmentInjector. Context lookup, layout
 * inflation and view-model creation all pass through this component-aware setup, with
 * viewmodels.ViewModelFactories wrapping the platform default factory.
 */
package nu.veldezo.event_core.feature.selfie;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import selfie.SelfieFragmentInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_SelfieFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Written once under componentManagerLock and read without it; volatile makes that unlocked
     * read see the finished object.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SelfieFragment() {
        super(R.layout.fragment_selfie);
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call after the first skips the lock and asks the same manager for its component.
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the Fragment has no context and the fix flag is unset; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory returned here serves view models requested from this fragment without an
        // explicit factory; the platform default is handed in for the helper to wrap.
        return viewmodels.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            // The null check lets both onAttach overloads and getContext call this freely; the fix
            // flag is read just once, from the first context seen.
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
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
        return result.cloneInContext(new FragmentContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        // Example: onAttach(Context) followed by onAttach(Activity) for the same activity passes
        // the check. The second call then finds the wrapper already built and injected already
        // true, so nothing runs twice.
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void inject() {
        // Needed because both onAttach overloads may run for a single attach.
        if (!this.injected) {
            this.injected = true;
            // The component has no members to inject here; the cast checks its type.
            SelfieFragmentInjector dagger_fragment = (SelfieFragmentInjector) generatedComponent();
        }
    }
}
