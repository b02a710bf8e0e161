/*
 * Provides the Hilt dependency-injection wiring for the timeline screen, a plain Fragment
 * inflating fragment_timeline. A lazily built FragmentComponentManager supplies the component, and
 * a cached FragmentContextWrapper stands in for the host context in getContext and layout
 * inflation. Both onAttach overloads set up the wrapper and then call injectFragment. On the first
 * call only, injectFragment reads the ConfigBridge from the singleton component and stores it in
 * the TimelineFragment's configBridge field.
 */
package nu.veldezo.event_core.feature.timeline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import di.ComponentImpl;

import events.tracx.courseduduc.R;

import timelineinjection.TimelineInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import config.ConfigBridge;

public abstract class Hilt_TimelineFragment extends Fragment implements GeneratedComponentManager {
    
    /**
     * Built once in ensureContextWrapper and returned by getContext from then on.
     */
    public FragmentContextWrapper componentContext;
    
    /**
     * Despite its name, this holds the get-context-fix flag: when true, getContext returns the
     * wrapper even if super.getContext() is null.
     */
    public boolean disableCallbacks;
    
    /**
     * Written once under componentManagerLock; volatile lets the unlocked read in
     * generatedComponent see the finished object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Prevents injectFragment from repeating the lookup when the fragment is attached more than
     * once.
     */
    public boolean injected = false;

    public Hilt_TimelineFragment() {
        super(R.layout.fragment_timeline);
    }

    @Override
    public final Object generatedComponent() {
        // The first null test skips the lock once the manager exists; the second prevents a
        // duplicate manager when two threads race.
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
        // Example: detached fragment with the flag false yields null; with the flag true it yields
        // the cached wrapper.
        if (super.getContext() == null && !this.disableCallbacks) {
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
        // Only a second attach has a wrapper to compare; a different activity makes the checkState
        // call below throw.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Runs after ensureContextWrapper, so the wrapper exists before the component is fetched.
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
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
            // super.getContext() is used because this.getContext() would re-enter this method
            // while componentContext is still null.
            disableCallbacks = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // The flag is set first, so a failing cast or lookup is not retried on a later attach.
            TimelineInjector componentImpl = (TimelineInjector) generatedComponent();
            ((TimelineFragment)this).configBridge = (ConfigBridge) ((ComponentImpl) componentImpl).singletonComponent.configBridge.get();
        }
    }
}
