/*
 * Supplies the Hilt dependency-injection wiring for the sponsor-list bottom sheet, whose layout
 * fragment_sponsor_list_bottom_sheet is handed to EventBaseBottomSheetFragment. A single
 * FragmentComponentManager is built lazily, and the host context is wrapped so that getContext and
 * inflated views see the fragment's wrapper. On each attach, ensureContextWrapper creates the
 * wrapper once. Only the first attach fetches the component as a SponsorListInjector, and the
 * injected flag skips that step afterwards. The Activity overload also checks that a repeat attach
 * targets the same activity as the cached wrapper.
 */
package nu.veldezo.event_core.feature.sponsor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import sponsorinjection.SponsorListInjector;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_SponsorListBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    
    /**
     * Created once by ensureContextWrapper and kept afterwards; getContext returns it instead of
     * the raw host context.
     */
    public FragmentContextWrapper componentContext;
    
    /**
     * Read from the host context when the wrapper is first created; when true, getContext returns
     * the cached wrapper even while super.getContext() is null.
     */
    public boolean getContextFixDisabled;
    
    /**
     * Volatile so that a thread skipping the lock in generatedComponent still sees a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Set before the component is fetched, so the injection step runs at most once across repeated
     * onAttach calls.
     */
    public boolean injected = false;

    public Hilt_SponsorListBottomSheetFragment() {
        super(R.layout.fragment_sponsor_list_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking the lock on every call, and the
        // inner one stops two threads that both saw null from each building a manager.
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
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, with it true the old wrapper is returned.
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
        // A non-null wrapper means an earlier attach happened; if the wrapper's activity differs
        // from the new one, checkState below throws IllegalStateException.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Creates the wrapper only on the first attach; later attaches keep the original wrapper,
        // which is why the activity check above matters.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the casts only verify the component and fragment types.
            SponsorListInjector injector = (SponsorListInjector) generatedComponent();
            ((SponsorListBottomSheetFragment)this).getClass();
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
            SponsorListInjector injector = (SponsorListInjector) generatedComponent();
            ((SponsorListBottomSheetFragment)this).getClass();
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a fresh wrapper so that views inflated for this sheet get this
        // fragment's context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // Both calls use super.getContext() because this.getContext() would call back into
            // this method before componentContext is set and recurse without end.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
