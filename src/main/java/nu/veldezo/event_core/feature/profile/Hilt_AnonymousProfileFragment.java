/*
 * Base class for the anonymous profile fragment, tying it to an AnonymousProfileComponent and a
 * wrapped context. On attach, initializeComponentContext creates the FragmentContextWrapper once,
 * and the first attach fetches the component from generatedComponent without assigning any fields.
 * The lazily made FragmentComponentManager, the wrapper and the injected flag are each set once
 * and kept for the instance's lifetime. getContext, the view-model factory and onGetLayoutInflater
 * rely on them.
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

import profile.AnonymousProfileComponent;

import viewmodels.ViewModelFactories;

public abstract class Hilt_AnonymousProfileFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Fragment(int) receives the layout id, so the default onCreateView inflates
     * fragment_profile_anonymous.
     */
    public Hilt_AnonymousProfileFragment() {
        super(R.layout.fragment_profile_anonymous);
    }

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

    /**
     * Made from the attach-time base context; the flag below is read from that same context at the
     * moment the wrapper is made.
     */
    public FragmentContextWrapper viewComponentManager;
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return viewComponentManager;
    }

    /**
     * Passes this fragment and the framework default factory to ViewModelFactories and returns
     * what it builds, so view models requested without an explicit factory go through it.
     */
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
        // Both attach overloads can run for one attach, since androidx forwards onAttach(Context)
        // to onAttach(Activity) when an activity is the host; the flag keeps the lookup to the
        // first.
        if (!injected) {
            injected = true;
            AnonymousProfileComponent component = (AnonymousProfileComponent) generatedComponent();
            AnonymousProfileFragment fragment = (AnonymousProfileFragment) this;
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

        // Holds while the wrapper is unset or still resolves to this activity; the wrapper is
        // never reset, so a retained instance attached to a new activity fails here.
        Preconditions.checkState(viewComponentManager == null
                        || FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            AnonymousProfileComponent component = (AnonymousProfileComponent) generatedComponent();
            AnonymousProfileFragment fragment = (AnonymousProfileFragment) this;
            // nothing to inject; only the component and fragment types are checked
            component.getClass();
        }
    }
}
