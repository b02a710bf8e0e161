/*
 * Provides the Hilt dependency-injection wiring for the timetable screen, a plain Fragment
 * inflating fragment_timetable. The component comes from a FragmentComponentManager created once
 * with double-checked locking. Each attach makes sure a FragmentContextWrapper around the host
 * context exists, and getContext and onGetLayoutInflater expose it. The first attach alone
 * resolves the component as a TimetableInjector and assigns nothing. The Activity overload rejects
 * a repeat attach to a different activity.
 */
package nu.veldezo.event_core.feature.timetable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import timetableinjection.TimetableInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_TimetableFragment extends Fragment implements GeneratedComponentManager {
    
    /**
     * Wrapper around the host context, created on first need and reused; views and callers of
     * getContext see this object.
     */
    public FragmentContextWrapper componentContext;
    
    /**
     * Captured from the host context alongside the wrapper; controls whether getContext returns
     * null after detach.
     */
    public boolean getContextFixDisabled;
    
    /**
     * Lazily set in generatedComponent; volatile keeps the lock-free fast path there correct.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * No initializer, so it starts false by Java's field default, just like the explicit false in
     * the other fragments.
     */
    public boolean injected;

    public Hilt_TimetableFragment() {
        super(R.layout.fragment_timetable);
    }

    @Override
    public final Object generatedComponent() {
        // The second null check, inside the lock, is what guarantees a single manager when threads
        // race.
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
        // Falls through to the wrapper whenever the host context exists or the fix flag is true.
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
        // If this instance was already attached, its wrapper must point at the same activity;
        // otherwise checkState throws IllegalStateException.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Has no effect on a repeat attach, because the wrapper from the first attach is kept.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only verify the component and fragment types.
            TimetableInjector injector = (TimetableInjector) generatedComponent();
            ((TimetableFragment)this).getClass();
            injector.getClass();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only verify the component and fragment types.
            TimetableInjector injector = (TimetableInjector) generatedComponent();
            ((TimetableFragment)this).getClass();
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = getLayoutInflater(bundle);
        // Wraps a cloned inflater so that inflated views use this fragment's wrapper instead of
        // the plain activity context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Uses super.getContext() since calling this.getContext() here would loop back into
            // this method.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
