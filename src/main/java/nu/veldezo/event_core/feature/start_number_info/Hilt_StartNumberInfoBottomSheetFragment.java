/*
 * Provides the Hilt dependency-injection wiring for the start-number info bottom sheet, whose
 * layout fragment_start_number_info_bottom_sheet goes to EventBaseBottomSheetFragment. A
 * FragmentComponentManager is created lazily under a lock and serves the component. Every attach
 * ensures a FragmentContextWrapper around the host context, and getContext and onGetLayoutInflater
 * hand that wrapper out. The first attach alone resolves the component as a
 * StartNumberInfoInjector. Attaching through the Activity overload fails if a wrapper already
 * exists for a different activity.
 */
package nu.veldezo.event_core.feature.start_number_info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import startnumberinjection.StartNumberInfoInjector;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_StartNumberInfoBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    
    /**
     * Cached wrapper of the host context; stays null until the first attach or the first
     * getContext call that reaches ensureContextWrapper.
     */
    public FragmentContextWrapper componentContext;
    
    /**
     * When true, getContext keeps returning the wrapper after the host context has gone; it is
     * captured only when the wrapper is made.
     */
    public boolean getContextFixDisabled;
    
    /**
     * Volatile is needed for the unlocked first read in generatedComponent to be reliable across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Guards the one-time component lookup in both onAttach overloads.
     */
    public boolean injected = false;

    public Hilt_StartNumberInfoBottomSheetFragment() {
        super(R.layout.fragment_start_number_info_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock because another thread may have created the
        // manager between the first check and acquiring the lock.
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
        // The superclass factory is passed in as the base that fragmentFactory wraps for view
        // models of this fragment.
        return viewmodels.ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Context getContext() {
        // Returns null only when the host context is missing and the flag is false; every other
        // path goes through the wrapper.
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
        // findActivity resolves the activity behind the cached wrapper; a mismatch means the
        // fragment instance was reattached to another activity.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

        // Throws IllegalStateException with this message when sameContext is false, before any
        // further setup.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only verify the component and fragment types.
            StartNumberInfoInjector injector = (StartNumberInfoInjector) generatedComponent();
            ((StartNumberInfoBottomSheetFragment)this).getClass();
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
            StartNumberInfoInjector injector = (StartNumberInfoInjector) generatedComponent();
            ((StartNumberInfoBottomSheetFragment)this).getClass();
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater, unlike componentContext, which is
        // cached.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Reads the raw host context through super, because this class's getContext depends on
            // this method having run.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
