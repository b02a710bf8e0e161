/*
 * Injection base for the saved-events screen. It is a Fragment that passes fragment_saved_events
 * as its content layout and keeps a per-fragment component, a context wrapper and a wrapped
 * view-model factory. Attaching drives the setup: either onAttach overload builds the wrapper
 * through initializeComponentContext, then inject fetches the component and casts it to
 * SavedEventsFragmentInjector. After that, getContext and onGetLayoutInflater hand out wrappers
 * tied to this fragment instead of the bare host context. Null checks on the two manager fields
 * and the injected flag keep each setup step to a single run.
 */
package nu.veldezo.event_core.feature.saved_events;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import savedevents.SavedEventsFragmentInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_SavedEventsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built on first attach or first getContext and then kept; onAttach(Activity) compares its
     * activity against any later host.
     */
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager once
     * another thread has set it under componentManagerLock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the component is fetched, so a second onAttach in the same attach sequence skips
     * injection.
     */
    public boolean injected = false;

    public Hilt_SavedEventsFragment() {
        super(R.layout.fragment_saved_events);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking the lock once the manager exists,
        // and the inner check stops two racing threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context yet, this returns null as a plain Fragment would, unless the flag
        // read from an earlier context has turned that behaviour off.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodel.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflated for this fragment get a FragmentContextWrapper
        // built around the inflater, not the raw activity context.
        return result.cloneInContext(new FragmentContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = true;
        // Trace: a first attach to activity A leaves componentManager wrapping A. A later attach
        // to activity B finds A != B, so sameActivity becomes false and checkState fails with the
        // message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component has no members to inject here; the cast checks its type.
            SavedEventsFragmentInjector dagger_fragment = (SavedEventsFragmentInjector) generatedComponent();
        }
    }
}
