/*
 * Base class for the profile fragment that ties it to a ProfileComponent and a wrapped context.
 * Attach drives everything: initializeComponentContext builds one FragmentContextWrapper from the
 * host context, and the first attach reads the component from generatedComponent without assigning
 * fields. The component manager, wrapper and injected flag are never reset, so one instance
 * belongs to the first activity it attaches to.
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

import profile.ProfileComponent;

import viewmodels.ViewModelFactories;

public abstract class Hilt_ProfileFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before the component lookup, so the second of the two attach callbacks skips it and a
     * lookup that throws is not attempted again.
     */
    public boolean injected = false;

    public Hilt_ProfileFragment() {
        super(R.layout.fragment_profile);
    }

    /**
     * Creates the FragmentComponentManager on the first call under double-checked locking, then
     * delegates every call to its generatedComponent.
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
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return viewComponentManager;
    }

    /**
     * Combines this fragment with the framework's default factory through ViewModelFactories; the
     * result becomes the default for view models this fragment requests.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (viewComponentManager == null) {
            Context context = super.getContext();
            viewComponentManager = new FragmentContextWrapper(context, this);
            // Read once, from the same base context the wrapper is built from; until then it is
            // false, so getContext reports null for a detached fragment.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * When an activity is the host, androidx runs onAttach(Activity) from inside
     * super.onAttach(Context), so both overrides run for one attach.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ProfileComponent component = (ProfileComponent) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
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

        Preconditions.checkState(viewComponentManager == null
                        || FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ProfileComponent component = (ProfileComponent) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            // nothing to inject; only the component and fragment types are checked
            component.getClass();
        }
    }
}
