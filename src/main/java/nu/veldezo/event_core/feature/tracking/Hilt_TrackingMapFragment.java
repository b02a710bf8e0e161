/*
 * Provides the Hilt dependency-injection wiring for the tracking map screen, a plain Fragment
 * inflating fragment_tracking_map. A lazily created FragmentComponentManager serves the component,
 * and a cached FragmentContextWrapper replaces the host context in getContext and inflation. Both
 * onAttach overloads build the wrapper and then call injectFragment. On the first call only,
 * injectFragment takes the Analytics instance from the singleton component, wraps it in a new
 * SenderHolder and stores it as the TrackingMapFragment's analyticsHelper.
 */
package nu.veldezo.event_core.feature.tracking;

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

import di.ComponentImpl;

import app.tracking.SenderHolder;
import tracking.TrackingMapInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_TrackingMapFragment extends Fragment implements GeneratedComponentManager {
    
    /**
     * Made once by ensureContextWrapper; getContext hands this out instead of the raw context.
     */
    public FragmentContextWrapper componentContext;
    
    /**
     * When true, getContext keeps returning the wrapper after super.getContext() becomes null; it
     * is fixed when the wrapper is created.
     */
    public boolean getContextFixDisabled;
    
    /**
     * Volatile so that threads taking the unlocked path in generatedComponent see a complete
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Keeps injectFragment to a single run, so analyticsHelper is assigned only once per fragment
     * instance.
     */
    public boolean injected = false;

    public Hilt_TrackingMapFragment() {
        super(R.layout.fragment_tracking_map);
    }

    @Override
    public final Object generatedComponent() {
        // Outer check avoids locking once initialized; inner check stops a second manager being
        // built by a racing thread.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Context getContext() {
        // Example: fragment detached and flag false gives null; flag true gives the previously
        // cached wrapper.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContext;
        }
    }
    
    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        FragmentContextWrapper context = componentContext;
        // On a second attach, the cached wrapper's activity must equal the new one, or checkState
        // throws IllegalStateException.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Called after ensureContextWrapper, so the wrapper is in place before the component is
        // looked up.
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = getLayoutInflater(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Uses super.getContext() for the unwrapped host context; this.getContext() would
            // recurse into this method.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        boolean value = this.injected;
        if (!value) {
            // Marked before the lookup, so an exception from the casts or the provider is not
            // retried on the next attach.
            this.injected = true;
            TrackingMapInjector injector = (TrackingMapInjector) this.generatedComponent();
            TrackingMapFragment fragment = (TrackingMapFragment) this;
            ComponentImpl componentImpl = (ComponentImpl) injector;
            // A new SenderHolder is built around the singleton Analytics instance returned by the
            // provider.
            fragment.analyticsHelper = new SenderHolder((Analytics) componentImpl.singletonComponent.analytics.get());
        }
    }
}
