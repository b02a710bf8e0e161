/*
 * Wires dependency injection into the event filter bottom sheet: a component created lazily on
 * first request, a context wrapper built once on attach, and a one-time fill of the view holder
 * field. Both onAttach overloads call initComponentContext and then injectDependencies, so
 * whichever the platform calls first does the work and the injected flag turns the other into a
 * no-op. getContext and onGetLayoutInflater hand out wrappers built with this fragment.
 * getDefaultViewModelProviderFactory routes view model creation through ViewModelFactories.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import eventfilter.EventFilterBottomSheetFragmentInjector;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import generated.GeneratedComponentManager;

import di.FragmentComponentImpl;

import viewholders.BaseViewHolder;

import viewmodels.ViewModelFactories;

/**
 * Hilt-generated base class for {@link EventFilterBottomSheetFragment}.
 */
public abstract class Hilt_EventFilterBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Built once by initComponentContext and reused afterwards; null until the first attach, or
     * the first getContext call that gets past its null check.
     */
    public FragmentContextWrapper componentContext;
    
    /**
     * Read from FragmentGetContextFix only when the wrapper is first built, and never changed
     * afterwards; when true, getContext returns the wrapper even while the base context is null.
     */
    public boolean disableGetContext;
    
    /**
     * volatile so the unlocked read in generatedComponent sees a fully built manager without
     * taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * Set before the component is touched, so a second attach never injects again.
     */
    public boolean injected = false;
    
    public Hilt_EventFilterBottomSheetFragment() {
        super(R.layout.fragment_event_filter_bottom_sheet);
    }
    
    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner test stops two threads that both saw null from each creating a manager. Every call
     * then asks that single manager for the component.
     */
    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // Example: on a fresh, unattached fragment the base context is null and the flag is still
        // false, so this returns null instead of building a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
    
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Sampled from the same base context as the wrapper, and only on this first pass.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Injects the fragment's fields once, from the component.
     */
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component is not this injector type; since
            // the flag is already set, a later attach does not retry.
            EventFilterBottomSheetFragmentInjector component = (EventFilterBottomSheetFragmentInjector) generatedComponent();
            EventFilterBottomSheetFragment typedThis = ((EventFilterBottomSheetFragment) this);
            // The view holder comes from the provider on the component's singletonComponent field,
            // reached through the FragmentComponentImpl cast.
            typedThis.baseViewHolder = (BaseViewHolder) ((FragmentComponentImpl) component).singletonComponent.baseViewHolderProvider.get();
        }
    }
    
    /**
     * Passes the superclass's default factory to ViewModelFactories and returns its result, so
     * view models requested without an explicit factory go through it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Context context) {
        // Calling super first lets the base context exist before initComponentContext wraps it.
        super.onAttach(context);
        initComponentContext();
        injectDependencies();
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        
        // Ensure that the given activity is the one the component context was created for.
        FragmentContextWrapper wrapper = componentContext;
        // Example: attached to activity A, later attached to activity B while the wrapper built
        // for A remains; findActivity gives A, A is not B, and the state check fails. On a first
        // attach the wrapper is null and the check passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        
        initComponentContext();
        injectDependencies();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        // Clones the inflater around a wrapper built with this fragment, so views inflated here
        // get that wrapper as their context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
