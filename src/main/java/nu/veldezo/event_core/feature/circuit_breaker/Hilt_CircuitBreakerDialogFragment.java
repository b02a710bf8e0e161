/*
 * Ties the circuit breaker dialog, whose concrete type is CircuitBreakerDialogFragment according
 * to the attach cast, to a Hilt component. When attached, the dialog wraps its host context once
 * through ensureInjectionContext, then asks generatedComponent for the component, which creates
 * the FragmentComponentManager on first use. The injected flag limits that request to one run per
 * instance. Later, getContext and the layout inflater expose the wrapper, and view models use a
 * factory built with this fragment.
 */
package nu.veldezo.event_core.feature.circuit_breaker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import circuitbreaker.CircuitBreakerDialogFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import components.GeneratedComponentManager;

import events.tracx.courseduduc.R;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import nu.veldezo.event_core.feature.base.EventBaseDialogFragment;

import viewmodels.ViewModelFactories;

public abstract class Hilt_CircuitBreakerDialogFragment extends EventBaseDialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextFlag;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CircuitBreakerDialogFragment() {
        // The dialog layout resource is handed to the EventBaseDialogFragment constructor.
        super(R.layout.fragment_circuit_breaker_dialog);
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation with double-checked locking on componentLock; volatile on the field
        // ensures a thread skipping the lock sees a finished manager.
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back only while the framework context is null and the fix flag is false; with
        // the flag set, the wrapper from the earlier attach is still returned.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureInjectionContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectionContext();
        if (!injected) {
            // Setting the flag first means the other onAttach overload, if it runs on this
            // instance, does not repeat the lookup.
            injected = true;
            // Only the component and fragment types are checked; no members are injected.
            CircuitBreakerDialogFragmentInjector injector = (CircuitBreakerDialogFragmentInjector) generatedComponent();
            CircuitBreakerDialogFragment fragment = (CircuitBreakerDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone whose context wraps the superclass's inflater together
        // with this dialog.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureInjectionContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Evaluated once, alongside the first wrapper; later calls leave both fields
            // unchanged.
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an earlier wrapper resolves to another activity, which
        // stops this instance from being attached to a second activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjectionContext();
        if (!injected) {
            injected = true;
            CircuitBreakerDialogFragmentInjector injector = (CircuitBreakerDialogFragmentInjector) generatedComponent();
            CircuitBreakerDialogFragment fragment = (CircuitBreakerDialogFragment) this;
            injector.getClass();
        }
    }
}
