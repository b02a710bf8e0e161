/*
 * Wires dependency injection into the event search fragment, which has no fields to fill. A
 * component is created lazily on first request, and a context wrapper is built once on attach.
 * Both onAttach overloads initialize the wrapper and then run the same guarded block, so only the
 * first attach reaches the component and its casts. getContext and onGetLayoutInflater hand out
 * wrappers built with this fragment. getDefaultViewModelProviderFactory routes view model creation
 * through ViewModelFactories.
 */
package nu.veldezo.event_core.feature.events_search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import fragments.SearchEventsFragmentInjector;

import components.GeneratedComponentManager;

import viewmodels.ViewModelFactories;

/**
 * Hilt-generated base class for {@link SearchEventsFragment}.
 */
public abstract class Hilt_SearchEventsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by initComponentContext and reused afterwards; null until the first attach, or
     * the first getContext call that gets past its null check.
     */
    public FragmentContextWrapper componentContext;
    
    /**
     * Taken from FragmentGetContextFix only when the wrapper is first built; when true, getContext
     * returns the wrapper even with a null base context.
     */
    public boolean disableGetContext;
    
    /**
     * volatile so the lock-free read in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * Guards the one-time block that both onAttach overloads share.
     */
    public boolean injected = false;
    
    public Hilt_SearchEventsFragment() {
        // androidx Fragment inflates this layout in its default onCreateView.
        super(R.layout.fragment_search_events);
    }
    
    /**
     * Double-checked locking: once the manager exists the lock is skipped, and the inner test
     * keeps two racing threads from each creating one.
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
        // Example: before attach the base context is null and the flag is still false, so the
        // result is null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
    
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Sampled only while building the wrapper, so it stays fixed afterwards.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Passes the superclass's default factory to ViewModelFactories and returns its result as the
     * default for this fragment.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Context context) {
        // super runs first so there is a base context to wrap.
        super.onAttach(context);
        initComponentContext();
        // The flag is set before the casts, so a cast failure is not retried on a later attach.
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            SearchEventsFragmentInjector component = (SearchEventsFragmentInjector) generatedComponent();
            SearchEventsFragment typedThis = ((SearchEventsFragment) this);
        }
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        
        // Ensure that the given activity is the one the component context was created for.
        FragmentContextWrapper wrapper = componentContext;
        // Example: the wrapper belongs to activity A and this call passes B; findActivity gives A,
        // A differs from B, and the state check fails. No wrapper yet means the check passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        
        initComponentContext();
        // Shares the guard with the Context overload, so calling both runs the casts once.
        if (!injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            SearchEventsFragmentInjector component = (SearchEventsFragmentInjector) generatedComponent();
            SearchEventsFragment typedThis = ((SearchEventsFragment) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        // The inflater from getLayoutInflater is cloned with a wrapper built with this fragment,
        // so inflated views get that wrapper as their context.
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
