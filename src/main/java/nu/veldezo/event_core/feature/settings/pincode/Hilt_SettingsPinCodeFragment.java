/*
 * Gives the PIN code settings fragment a lazily built injection component and a context wrapper
 * tied to that component. Attaching creates the wrapper once from the host context and then runs
 * inject(), which fetches the component and casts it to SettingsPinCodeFragmentComponent.
 * getContext, onGetLayoutInflater and the default ViewModel factory all route through the wrapper
 * or this fragment. Flags on the instance make the setup steps idempotent across repeated
 * callbacks.
 */
package nu.veldezo.event_core.feature.settings.pincode;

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

import settingspincode.SettingsPinCodeFragmentComponent;

public abstract class Hilt_SettingsPinCodeFragment extends Fragment implements ComponentHolder {

    public InjectedFragmentContext cw;
    public boolean componentInjected;

    public volatile FragmentComponentHolder fragmentComponentManager;

    public final Object fragmentComponentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SettingsPinCodeFragment() {
        // The layout id goes to the androidx Fragment(int) constructor, which inflates it by
        // default.
        super(R.layout.fragment_settings_pin_code);
    }

    @Override
    public final Object component() {
        // Checking the volatile field before and after taking the dedicated lock creates at most
        // one holder and avoids locking on later calls.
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
        // Returns null only when there is no host context and the captured flag is false; a true
        // flag implies cw exists, since both are set in the same branch.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return cw;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // The clone carries an InjectedFragmentContext built from the inflater and this fragment,
        // so inflated views see that wrapper.
        return inflater.cloneInContext(new InjectedFragmentContext(inflater, this));
    }

    public final void initializeComponentContext() {
        // Once cw is set, later calls change neither cw nor injected, so the flag reflects the
        // context present at first attach.
        if (cw == null) {
            cw = new InjectedFragmentContext(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // Set before the work so a second attach callback skips it.
        if (!componentInjected) {
            componentInjected = true;
            SettingsPinCodeFragmentComponent injector = (SettingsPinCodeFragmentComponent) component();
            // Fails with ClassCastException if the subclass is anything other than
            // SettingsPinCodeFragment.
            SettingsPinCodeFragment fragment = (SettingsPinCodeFragment) this;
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
        // Throws IllegalStateException with the message below when an existing wrapper belongs to
        // a different activity than this attach.
        Preconditions.checkState(cw == null || FragmentComponentHolder.activityOf(cw)
                == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory returned by Fragment is passed with this fragment to
        // ViewModelFactoryWrapper.wrap and its result is used instead.
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
