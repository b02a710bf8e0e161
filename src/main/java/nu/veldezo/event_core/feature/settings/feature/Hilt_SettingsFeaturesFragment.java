/*
 * Supplies the settings-features fragment with its injection component and a wrapped context. On
 * attach, initializeComponentContext wraps the host context in an InjectedFragmentContext once,
 * and inject() then obtains the fragment component through component(), which builds it lazily.
 * getContext and the layout inflater hand out that wrapper rather than the raw host context. The
 * fields cw, injected and componentInjected carry this state between the attach callbacks and
 * later calls.
 */
package nu.veldezo.event_core.feature.settings.feature;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import components.ComponentHolder;

import events.tracx.courseduduc.R;

import factories.ViewModelFactoryWrapper;

import injection.FragmentComponentHolder;
import injection.InjectedFragmentContext;

import settingsfeatures.SettingsFeaturesFragmentComponent;

public abstract class Hilt_SettingsFeaturesFragment extends Fragment implements ComponentHolder {

    public InjectedFragmentContext cw;
    public boolean componentInjected;

    public volatile FragmentComponentHolder fragmentComponentManager;

    public final Object fragmentComponentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SettingsFeaturesFragment() {
        // Passing the layout id lets the androidx Fragment inflate this layout in its default
        // onCreateView.
        super(R.layout.fragment_settings_features);
    }

    @Override
    public final Object component() {
        // Double-checked locking: the volatile read skips the lock once the holder exists, and the
        // second check under the lock keeps two threads from each creating one.
        if (fragmentComponentManager == null) {
            synchronized (fragmentComponentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentHolder(this);
                }
            }
        }
        return fragmentComponentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        // injected is only set together with cw, so when it is true cw already exists and is
        // returned even with no host context; otherwise a detached fragment yields null.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return cw;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Views inflated through this clone get the injected wrapper as their context instead of
        // the host's.
        return inflater.cloneInContext(new InjectedFragmentContext(inflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; both attach callbacks reach it after
        // super.onAttach, so the host context is already set.
        if (cw == null) {
            cw = new InjectedFragmentContext(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // Both attach callbacks call this, and the flag limits the work to the first call.
        if (!componentInjected) {
            componentInjected = true;
            SettingsFeaturesFragmentComponent injector = (SettingsFeaturesFragmentComponent) component();
            // This cast throws ClassCastException unless the concrete subclass is
            // SettingsFeaturesFragment.
            SettingsFeaturesFragment fragment = (SettingsFeaturesFragment) this;
            // Nothing is injected into this fragment; only the component's presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InjectedFragmentContext wrapper = cw;
        // A null cw means this is the first attach and passes; otherwise the wrapped activity must
        // be the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentHolder.activityOf(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without an explicit factory go through the wrapped default
        // factory.
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
