/*
 * Gives a fragment showing the following layout a lazily built component manager, a context
 * wrapper created on first attach, and a view-model factory routed through ViewModelFactories.
 * Each attach path first lets the superclass set the host context, then wraps it and fetches the
 * component once. The fragment's context and inflater are FragmentContextWrapper instances, and
 * reattaching this instance to another activity fails a state check.
 */
package nu.veldezo.event_core.feature.following;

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

import followingdi.FollowingFragmentInjector;

public abstract class Hilt_FollowingFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Set once by initComponentContext and never cleared, so it outlives detach.
     */
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    public boolean injected;

    public Hilt_FollowingFragment() {
        // The layout id goes to the Fragment constructor, which inflates it as this fragment's
        // default view.
        super(R.layout.fragment_following);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The lock plus the second null test ensure only one manager is ever assigned, even
            // when two threads call at once.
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
        // When hasBaseContext is true, the stored wrapper is returned even after detach has
        // cleared the host context.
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
            // Computed once, alongside the wrapper, and read by getContext on every later call.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // FollowingFragmentInjector.
            FollowingFragmentInjector injector = (FollowingFragmentInjector) generatedComponent();
            FollowingFragment fragment = (FollowingFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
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
        FragmentContextWrapper contextWrapper = componentContext;
        // A fragment instance kept across activities fails here with IllegalStateException; a
        // first attach or a same-activity reattach passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            FollowingFragmentInjector injector = (FollowingFragmentInjector) generatedComponent();
            FollowingFragment fragment = (FollowingFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
        }
    }
}
