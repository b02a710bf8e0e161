/*
 * Base class for the event profile fragment, linking it to an EventProfileComponent through a
 * lazily built FragmentComponentManager. Attachment runs the setup: initializeComponentContext
 * makes one FragmentContextWrapper from the host context, and the first attach looks up the
 * component without assigning any fields. getContext returns that wrapper, and onGetLayoutInflater
 * clones the host inflater around a new wrapper. The view-model factory comes from
 * ViewModelFactories.
 */
package nu.veldezo.event_core.feature.profile;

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

import components.GeneratedComponentManager;

import profile.EventProfileComponent;

import viewmodels.ViewModelFactories;

public abstract class Hilt_EventProfileFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built manager once
     * another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EventProfileFragment() {
        super(R.layout.fragment_profile_event);
    }

    /**
     * The null test is repeated inside componentLock because two threads can both pass the first
     * test; only the one that enters first builds the manager.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public FragmentContextWrapper viewComponentManager;
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with disableGetContextFix false the
        // result is null, and with it true the kept wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return viewComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (viewComponentManager == null) {
            Context context = super.getContext();
            viewComponentManager = new FragmentContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // androidx calls onAttach(Activity) from inside super.onAttach(Context) when an activity
        // is the host, and in that case this block finds injected already true.
        if (!injected) {
            injected = true;
            EventProfileComponent component = (EventProfileComponent) generatedComponent();
            EventProfileFragment fragment = (EventProfileFragment) this;
            // nothing to inject; only the component and fragment types are checked
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // On a later attach the stored wrapper must resolve to the same activity; a different
        // activity fails with the given message.
        Preconditions.checkState(viewComponentManager == null
                        || FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            EventProfileComponent component = (EventProfileComponent) generatedComponent();
            EventProfileFragment fragment = (EventProfileFragment) this;
            // nothing to inject; only the component and fragment types are checked
            component.getClass();
        }
    }
}
