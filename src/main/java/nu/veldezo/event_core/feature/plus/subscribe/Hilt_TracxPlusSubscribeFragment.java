/*
 * Base class for the subscribe fragment that binds it to a TracxPlusSubscribeComponent and hands
 * it the BillingLifecycle held by the component's singletonComponent. Both onAttach overloads
 * create the FragmentContextWrapper via initializeComponentContext and then call inject. On its
 * first run, inject fetches the component from the lazily built FragmentComponentManager.
 * getContext returns that wrapper, and the layout inflater is cloned around a new wrapper built
 * from the inflater.
 */
package nu.veldezo.event_core.feature.plus.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import di.ComponentImpl;

import billing.BillingLifecycle;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import subscribe.TracxPlusSubscribeComponent;

import viewmodels.ViewModelFactories;

public abstract class Hilt_TracxPlusSubscribeFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking around componentLock keeps manager creation to one instance while
     * letting later calls read the volatile field without locking.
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
        // When the fragment is detached the base context is null; unless the flag turns this off,
        // null is returned rather than the kept wrapper.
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
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * The BillingLifecycle comes from singletonComponent.billingLifecycle and is stored in the
     * fragment's viewModelFactory field; injected is set first, so a failing cast is not retried
     * on a later attach.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            TracxPlusSubscribeComponent component = (TracxPlusSubscribeComponent) generatedComponent();
            ((TracxPlusSubscribeFragment) this).viewModelFactory =
                    (BillingLifecycle) ((ComponentImpl) component).singletonComponent.billingLifecycle.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeat attach must come from the same activity the stored wrapper leads to; otherwise
        // the check fails with the given message.
        Preconditions.checkState(viewComponentManager == null
                        || FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
