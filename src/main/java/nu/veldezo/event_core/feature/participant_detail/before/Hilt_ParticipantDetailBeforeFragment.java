/*
 * Lazily builds a fragment-scoped injection component, wraps the host context in a
 * FragmentContextWrapper, and hands that wrapper out through getContext and through cloned layout
 * inflaters. generatedComponent creates a single FragmentComponentManager under a lock. Both
 * onAttach overloads run the base attach first, then create the wrapper, then run a one-time
 * injection step guarded by the injected flag. The layout resource is fixed by the constructor.
 */
package nu.veldezo.event_core.feature.participant_detail.before;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import detailbefore.ParticipantDetailBeforeComponent;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_ParticipantDetailBeforeFragment extends Fragment implements GeneratedComponentManager {

    public boolean hasBaseContext;
    /**
     * Volatile so the unlocked null test in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the injection step runs at most once per instance,
     * whichever overload is called first.
     */
    public boolean injected;
    public FragmentContextWrapper contextWrapper;

    public Hilt_ParticipantDetailBeforeFragment() {
        super(R.layout.participant_detail_before);
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach, super.getContext() is null and hasBaseContext is false, so
        // callers get null instead of a wrapper around nothing.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodels.ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Set only once, together with the wrapper; if the flag call returns true, getContext
            // keeps returning the wrapper even after super.getContext() becomes null.
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach must run first so that super.getContext() is non-null when
        // initContextWrapper builds the wrapper.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // Setting the flag first means the other onAttach overload skips this block; the casts
            // throw ClassCastException if the component or this instance is not of the expected
            // type.
            this.injected = true;
            ((ParticipantDetailBeforeComponent) generatedComponent()).getClass();
            ((ParticipantDetailBeforeFragment) this).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle arguments) {
        LayoutInflater layoutInflater = getLayoutInflater(arguments);
        // Views inflated through the returned clone see a FragmentContextWrapper built around the
        // inflater rather than the plain host context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // On a first attach the wrapper is still null and the check passes; on a later attach it
        // throws IllegalStateException if the wrapper's activity differs from the new one.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.getActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ParticipantDetailBeforeComponent) generatedComponent()).getClass();
            ((ParticipantDetailBeforeFragment) this).getClass();
        }
    }
}
