/*
 * Adds dependency-injection setup to a bottom sheet that extends EventBaseBottomSheetFragment and
 * passes it the newsletter layout. A component manager is created once on demand, and a context
 * wrapper is created at first attach from the host context. Both attach overloads wrap the
 * context, then fetch the component once behind the injected flag. Unlike plain fragments, the
 * inflater is taken from the superclass's onGetLayoutInflater before being re-contexted with a
 * wrapper.
 */
package nu.veldezo.event_core.feature.newsletter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import componentmanagers.FragmentComponentManager;
import componentmanagers.FragmentContextWrapper;

import generatedcomponents.GeneratedComponentManager;

import newsletterdi.NewsletterBottomSheetFragmentInjector;

public abstract class Hilt_NewsletterBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    /**
     * Guards the component cast so it runs once per instance, whichever attach overload gets there
     * first.
     */
    public boolean injected;

    public Hilt_NewsletterBottomSheetFragment() {
        // The layout id is handed to EventBaseBottomSheetFragment's constructor.
        super(R.layout.fragment_newsletter_bottom_sheet);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking on every call, and the inner check under componentLock
        // keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, and after detach unless hasBaseContext is true, in which
        // case the old wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodelfactories.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // Must run before initComponentContext because the wrapper is built from
        // super.getContext().
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            NewsletterBottomSheetFragmentInjector injector = (NewsletterBottomSheetFragmentInjector) generatedComponent();
            NewsletterBottomSheetFragment fragment = (NewsletterBottomSheetFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The superclass builds the inflater first; cloneInContext then yields a copy whose
        // context is a new wrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Runs only while componentContext is null, so both attach paths and getContext share
            // one wrapper.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Fails with IllegalStateException when an existing wrapper belongs to a different
        // activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            NewsletterBottomSheetFragmentInjector injector = (NewsletterBottomSheetFragmentInjector) generatedComponent();
            NewsletterBottomSheetFragment fragment = (NewsletterBottomSheetFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
        }
    }
}
