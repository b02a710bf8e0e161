/*
 * Wires dependency injection into the events overview fragment: a lazily created component, a
 * context wrapper built once on attach, and a one-time fill of the baseViewHolder field. Both
 * onAttach overloads call initComponentContext before injectDependencies, and the injected flag
 * makes the second call a no-op. getContext and onGetLayoutInflater hand out wrappers built with
 * this fragment. getDefaultViewModelProviderFactory routes view model creation through
 * ViewModelFactories.
 */
package nu.veldezo.event_core.feature.events_overview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import mireria.MireRiaFragmentInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import di.ComponentImpl;

import viewholders.BaseViewHolder;

import viewmodels.ViewModelFactories;

/**
 * Hilt-generated base class for {@link MireRiaFragment}.
 */
public abstract class Hilt_MireRiaFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by initComponentContext and reused afterwards; null until the first attach, or
     * the first getContext call that gets past its null check.
     */
    public FragmentContextWrapper componentContext;
    
    /**
     * Read from FragmentGetContextFix only when the wrapper is first built; when true, getContext
     * returns the wrapper even while the base context is null.
     */
    public boolean disableGetContext;
    
    /**
     * volatile so generatedComponent's unlocked check sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentManagerLock = new Object();
    
    /**
     * Set before the component is read, so a second attach skips injection.
     */
    public boolean injected = false;
    
    public Hilt_MireRiaFragment() {
        // androidx Fragment inflates this layout in its default onCreateView.
        super(R.layout.fragment_events_overview);
    }
    
    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner one stops two threads that both saw null from creating two managers.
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
        // Example: an unattached fragment has a null base context and a false flag, so this
        // returns null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
    
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Sampled once, alongside the wrapper, and not re-read on later calls.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    /**
     * Injects the fragment's fields once, from the component.
     */
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component is not this injector type; the flag is
            // already true, so a later attach does not retry.
            MireRiaFragmentInjector component = (MireRiaFragmentInjector) generatedComponent();
            MireRiaFragment typedThis = ((MireRiaFragment) this);
            // The view holder is taken from the provider on the component's singletonComponent
            // field, reached through the ComponentImpl cast.
            typedThis.baseViewHolder = (BaseViewHolder) ((ComponentImpl) component).singletonComponent.baseViewHolderProvider.get();
        }
    }
    
    /**
     * Gives the superclass's default factory to ViewModelFactories and uses its result as this
     * fragment's default.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Context context) {
        // super runs first so the base context exists before it is wrapped and injection starts.
        super.onAttach(context);
        initComponentContext();
        injectDependencies();
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        
        // Ensure that the given activity is the one the component context was created for.
        FragmentContextWrapper wrapper = componentContext;
        // Example: wrapper built while attached to activity A, then this call passes activity B;
        // findActivity yields A, A differs from B, and the state check fails. With no wrapper yet
        // the check passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        
        initComponentContext();
        injectDependencies();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        // The inflater is cloned with a wrapper built with this fragment, so views inflated here
        // get that wrapper as their context.
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
