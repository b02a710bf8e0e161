/*
 * Sets up injection for the units settings fragment. The component holder is created on first use
 * in component(), the context wrapper cw on first attach, and inject() links the two by casting
 * the component to SettingsUnitsFragmentComponent. Calls to getContext and the layout inflater
 * receive the wrapper, and default view model creation is handed to ViewModelFactoryWrapper. Guard
 * flags make each step run once however many times the attach callbacks fire.
 */
package nu.veldezo.event_core.feature.settings.units;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import components.ComponentHolder;

import events.tracx.courseduduc.R;

import factories.ViewModelFactoryWrapper;

import injection.FragmentComponentHolder;
import injection.InjectedFragmentContext;

import app.modules.SettingsUnitsFragmentComponent;

public abstract class Hilt_SettingsUnitsFragment extends Fragment implements ComponentHolder {

    public InjectedFragmentContext cw;
    public boolean componentInjected;

    public volatile FragmentComponentHolder fragmentComponentManager;

    public final Object fragmentComponentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SettingsUnitsFragment() {
        // Hands the layout resource to Fragment(int), so the default onCreateView inflates it.
        super(R.layout.fragment_settings_units);
    }

    @Override
    public final Object component() {
        // Lazy creation guarded twice: the unlocked check keeps later calls cheap, the locked one
        // keeps creation single.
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
        // Once the host context is gone this returns null, unless injected was set true when cw
        // was built, in which case the existing cw is returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return cw;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapper as their context because the inflater is cloned into
        // it.
        return inflater.cloneInContext(new InjectedFragmentContext(inflater, this));
    }

    public final void initializeComponentContext() {
        // Runs from both onAttach overloads after super.onAttach; the null check keeps the first
        // wrapper for the fragment's lifetime.
        if (cw == null) {
            cw = new InjectedFragmentContext(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // Guards against a second pass when both attach overloads run for one attach.
        if (!componentInjected) {
            componentInjected = true;
            SettingsUnitsFragmentComponent injector = (SettingsUnitsFragmentComponent) component();
            // The cast requires the runtime class to be SettingsUnitsFragment or it throws
            // ClassCastException.
            SettingsUnitsFragment fragment = (SettingsUnitsFragment) this;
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
        // With no wrapper yet the check passes; with one, attaching to a different activity throws
        // IllegalStateException.
        Preconditions.checkState(cw == null || FragmentComponentHolder.activityOf(cw)
                == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view model requests use the factory built from this fragment and the inherited
        // default.
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
