/*
 * Base class for the compare screen fragment that wires it to its dependency component and a
 * wrapped context. On attach, initializeComponentContext builds one FragmentContextWrapper from
 * the host context. The first attach then pulls a CompareFragmentComponent through
 * generatedComponent, which creates the FragmentComponentManager lazily. No fields are assigned on
 * this screen. getContext and onGetLayoutInflater hand out wrapped contexts, and the fields set
 * here are never reset, so an instance stays tied to the first activity it attaches to.
 */
package nu.veldezo.event_core.feature.plus.compare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import compare.CompareFragmentComponent;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import generated.GeneratedComponentManager;

import viewmodels.ViewModelFactories;

public abstract class Hilt_CompareFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CompareFragment() {
        super(R.layout.fragment_compare);
    }

    /**
     * Double-checked locking: the unlocked null test keeps later calls lock-free, and the second
     * test inside the lock stops two threads that both saw null from each building a manager. The
     * volatile field makes the finished manager visible to other threads.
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
        // Example: once detached, super.getContext() is null; with the flag false this returns
        // null, and with it true the existing wrapper is returned instead.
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

    /**
     * In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the
     * fragment, so the overload below may already have run; injected keeps the lookup to one.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            CompareFragmentComponent component = (CompareFragmentComponent) generatedComponent();
            CompareFragment fragment = (CompareFragment) this;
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
            CompareFragmentComponent component = (CompareFragmentComponent) generatedComponent();
            CompareFragment fragment = (CompareFragment) this;
            // nothing to inject; only the component and fragment types are checked
            component.getClass();
        }
    }
}
