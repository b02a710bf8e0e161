/*
 * Prepares a fragment showing the notifications layout for dependency injection with a lazily
 * created component manager and a context wrapper built on first attach. ViewModelFactories
 * supplies the default view-model factory from this fragment and the superclass factory. On attach
 * the superclass runs first, the host context is wrapped, and the component is fetched once; a
 * later attach to a different activity is rejected by a state check.
 */
package nu.veldezo.event_core.feature.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import componentmanagers.FragmentComponentManager;
import componentmanagers.FragmentContextWrapper;

import generatedcomponents.GeneratedComponentManager;

import notificationsdi.NotificationsFragmentInjector;

public abstract class Hilt_NotificationsFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Written once under componentLock and read without it, so volatile is needed for safe
     * publication.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    /**
     * Prevents a second component lookup when both attach overloads run for the same attach.
     */
    public boolean injected;

    public Hilt_NotificationsFragment() {
        super(R.layout.fragment_notifications);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller, or racing first callers, take the lock,
        // and only one of them creates the manager.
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
        // With hasBaseContext false, detach makes this return null again; with it true, the stored
        // wrapper keeps being returned.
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

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Set alongside the wrapper and never recomputed, since this block runs once.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // NotificationsFragmentInjector.
            NotificationsFragmentInjector injector = (NotificationsFragmentInjector) generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater, so views inflated for this
        // fragment see the wrapper as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Passes when no wrapper exists yet or the wrapper's activity is this one; otherwise
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            NotificationsFragmentInjector injector = (NotificationsFragmentInjector) generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
        }
    }
}
