/*
 * Injection base for the settings screen, a Fragment whose layout is fragment_settings and which
 * keeps the same context wrapper, component manager and factory wrapping as other fragment bases.
 * Unlike them, inject writes two fields on the concrete SettingsFragment. It reaches the
 * application-level component through FragmentComponentImpl.singletonComponent and wraps what its
 * providers return. Both onAttach overloads run initializeComponentContext before inject, so the
 * wrapper exists before the component is fetched.
 */
package nu.veldezo.event_core.feature.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import app.analytics.Analytics;

import settings.SettingsAnalytics;
import settings.SettingsFragmentInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import binder.ViewHolderBinder;

import app.di2.AppComponent;
import di.FragmentComponentImpl;

import viewholders.BaseViewHolder;

public abstract class Hilt_SettingsFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Volatile and lazily built under componentManagerLock, so the unlocked first check in
     * generatedComponent is reliable.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject, which both onAttach overloads call and which is public here, so the field
     * writes happen once.
     */
    public boolean injected = false;

    public Hilt_SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation keeps a single manager even if generatedComponent is first
        // called from two threads.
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
        // Null here mirrors Fragment before attach; otherwise callers get the shared wrapper
        // rather than the host context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models created through this fragment's default factory go through
        // viewmodel.ViewModelFactories, with the superclass default passed in as the base.
        return viewmodel.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            // Read once together with the wrapper; the flag then decides getContext's null case
            // for the life of the instance.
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
        // Cloning with a new wrapper makes views inflated here resolve their context through this
        // fragment.
        return result.cloneInContext(new FragmentContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = true;
        // A wrapper bound to a different activity means the fragment is being reattached to a new
        // host; checkState fails rather than reuse the old wrapper.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Public, unlike the other bases, so callers outside the class can trigger it; the flag still
     * confines the work to the first call.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must be a FragmentComponentImpl as well as a SettingsFragmentInjector;
            // any other component class ends in a ClassCastException on the next casts.
            SettingsFragmentInjector dagger_fragment = (SettingsFragmentInjector) generatedComponent();
            // Holds only when the concrete subclass is SettingsFragment or extends it; any other
            // subclass fails this cast.
            SettingsFragment fragment = (SettingsFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) dagger_fragment;
            AppComponent appComponent = fragmentComponent.singletonComponent;
            // Each injection builds a new ViewHolderBinder around what baseViewHolderProvider
            // returns, and a new SettingsAnalytics around the Analytics instance that
            // analyticsProvider supplies.
            fragment.viewHolderBinder = new ViewHolderBinder((BaseViewHolder) appComponent.baseViewHolderProvider.get());
            fragment.settingsTracker = new SettingsAnalytics((Analytics) appComponent.analyticsProvider.get());
        }
    }
}
