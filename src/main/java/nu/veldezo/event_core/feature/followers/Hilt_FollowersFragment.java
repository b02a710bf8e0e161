/*
 * Connects a fragment that shows the followers layout to dependency injection through three
 * pieces: a component manager built once on demand, a context wrapper built at first attach, and a
 * view-model factory passed through ViewModelFactories. Both attach overloads build the wrapper
 * after the host context is set, then fetch the component once. getContext and the layout inflater
 * hand out wrappers, not the raw host context.
 */
package nu.veldezo.event_core.feature.followers;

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

import followersdi.FollowersFragmentInjector;

public abstract class Hilt_FollowersFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * volatile so that a thread seeing a non-null manager without taking the lock also sees it
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    /**
     * Keeps the component lookup to a single run, since both attach overloads can run during one
     * attach.
     */
    public boolean injected;

    public Hilt_FollowersFragment() {
        super(R.layout.fragment_followers);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock once the manager is set, and the inner
        // test stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach. After detach it also returns null unless hasBaseContext is
        // true, in which case the first wrapper keeps being returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first because it sets the host context that initComponentContext
        // wraps.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            FollowersFragmentInjector injector = (FollowersFragmentInjector) generatedComponent();
            FollowersFragment fragment = (FollowersFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh wrapper, so views inflated here get the wrapper
        // as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Passes on first attach, when there is no wrapper, and on reattach to the same activity;
        // attaching to a different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            FollowersFragmentInjector injector = (FollowersFragmentInjector) generatedComponent();
            FollowersFragment fragment = (FollowersFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
        }
    }
}
