/*
 * Provides the injection setup for the event detail bottom sheet. Unlike fragments that only check
 * types, this one fills a field from a singleton-scoped provider when it attaches. A fragment
 * component is created lazily under a lock, and the host context is wrapped once. Both onAttach
 * overloads call injectIfNeededIn after the context wrapper exists. Inflated views and the default
 * ViewModel factory are both wrapped as well.
 */
package nu.veldezo.event_core.feature.event_detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import eventdetailinjection.EventDetailBottomSheetFragmentInjector;

import di.FragmentComponentImpl;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewholders.BaseViewHolder;

public abstract class Hilt_EventDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public FragmentContextWrapper baseContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set inside injectIfNeededIn before the field is filled, so the two attach overloads inject
     * at most once.
     */
    public boolean injected = false;

    public Hilt_EventDetailBottomSheetFragment() {
        // Hands this sheet's layout resource id to the base bottom sheet class.
        super(R.layout.fragment_event_detail_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the inner null test stops a thread that was
        // waiting on the lock from building a second manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Called from both onAttach overloads. Because onAttach runs before onCreate, themeProvider is
     * set before the fragment's later lifecycle callbacks run.
     */
    public final void injectIfNeededIn() {
        if (!injected) {
            injected = true;
            EventDetailBottomSheetFragmentInjector component = (EventDetailBottomSheetFragmentInjector) generatedComponent();
            EventDetailBottomSheetFragment fragmentG = (EventDetailBottomSheetFragment) this;
            // Casts the component to its concrete class to reach the singleton component's
            // providers. A different component class throws a ClassCastException here.
            FragmentComponentImpl componentImpl = (FragmentComponentImpl) component;
            // Each attach of a new instance asks the provider again. Whether that returns a shared
            // object depends on how the provider is scoped.
            fragmentG.themeProvider = (BaseViewHolder) componentImpl.singletonComponent.baseViewHolderProvider.get();
        }
    }

    public final void initializeComponentContext() {
        if (baseContext == null) {
            baseContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = baseContext;
        // Passes on the first attach because no wrapper exists yet. Fails if the fragment is
        // attached again to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeededIn();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same order as the Activity overload: the context wrapper is built before injection, but
        // without the check for a different activity.
        injectIfNeededIn();
    }

    @Override
    public final Context getContext() {
        // Example: with no host context and the flag false, the result is null. With the flag
        // true, the earlier wrapper is returned even while detached.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return baseContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the superclass inflater with a wrapper tied to this sheet, so inflated views get
        // the injecting context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass in Hilt's factory.
        return viewmodels.ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
