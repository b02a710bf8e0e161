/*
 * Supplies the shared Fragment plumbing for the gender edit screen. The constructor fixes its
 * layout, and each onAttach overload wraps the host context and fetches the component a single
 * time. getContext then returns that wrapper in place of the host context. generatedComponent
 * creates the component manager lazily under a lock, and ensureComponentManager creates the
 * wrapper for getContext and both onAttach overloads. The two overloads share the injected flag,
 * and onAttach(Activity) checks that an existing wrapper belongs to the same activity.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import editprofile.SettingsEditProfileGenderFragment_GeneratedInjector;

import events.tracx.courseduduc.R;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodels.ViewModelFactories;

/**
 * Base for the edit profile gender screen (written in the shape of the other Hilt bases). Final overrides here pin the context wrapping, inflater and view-model
 * factory for subclasses.
 */
public abstract class Hilt_SettingsEditProfileGenderFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, null until ensureComponentManager first runs; getContext
     * returns it.
     */
    public FragmentContextWrapper componentManager;

    /**
     * Read from the host context when the wrapper is first built, so it stays false before attach.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so a thread reading it outside the lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the cast below runs at most once per instance.
     */
    public boolean injected = false;

    public Hilt_SettingsEditProfileGenderFragment() {
        // Passing the layout id lets Fragment's default onCreateView inflate this screen's layout.
        super(R.layout.fragment_settings_edit_profile_gender);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test avoids the lock once set, and the inner test
        // stops two threads that both saw null from each building a manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag still false, this returns null rather than building a
        // wrapper around a null base.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only type-checked
            ((SettingsEditProfileGenderFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater so that it inflates with the wrapped context
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedContext = componentManager;
        // Passes when no wrapper exists yet, or when FragmentComponentManager.c on the existing
        // wrapper yields this same activity; otherwise it throws IllegalStateException.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.c(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing to inject; the component is only type-checked
            ((SettingsEditProfileGenderFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
