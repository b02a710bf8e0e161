/*
 * Gives the shortcut detail bottom sheet, built on EventBaseBottomSheetFragment, an injection
 * component and a context wrapper. Attaching wraps the host context once in cw and then runs
 * inject(), which builds the component through a lazily created holder and casts it to
 * ShortcutDetailBottomSheetFragmentComponent. getContext returns the wrapper, and the inflater
 * from the base class is cloned into a new wrapper. Flags keep context setup and injection to one
 * run each.
 */
package nu.veldezo.event_core.feature.shortcut;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import components.ComponentHolder;

import events.tracx.courseduduc.R;

import factories.ViewModelFactoryWrapper;

import injection.FragmentComponentHolder;
import injection.InjectedFragmentContext;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import shortcuts.ShortcutDetailBottomSheetFragmentComponent;

public abstract class Hilt_ShortcutDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements ComponentHolder {

    public InjectedFragmentContext cw;
    public boolean componentInjected;

    public volatile FragmentComponentHolder fragmentComponentManager;

    public final Object fragmentComponentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ShortcutDetailBottomSheetFragment() {
        // The layout id is handed to the EventBaseBottomSheetFragment constructor.
        super(R.layout.fragment_shortcut_detail_bottom_sheet);
    }

    @Override
    public final Object component() {
        // Double-checked creation: the volatile field and the second check under the lock make
        // exactly one holder even when threads race here.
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
        // Returns null once detached unless injected was true when cw was built; injected is only
        // ever set beside cw, so a true value means cw exists.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return cw;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Takes the inflater from EventBaseBottomSheetFragment, so whatever that class sets up on
        // it is kept in the clone.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the injected wrapper as their context.
        return inflater.cloneInContext(new InjectedFragmentContext(inflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are captured once, after super.onAttach has set the host
        // context.
        if (cw == null) {
            cw = new InjectedFragmentContext(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // Set first so the second attach callback does nothing here.
        if (!componentInjected) {
            componentInjected = true;
            ShortcutDetailBottomSheetFragmentComponent injector = (ShortcutDetailBottomSheetFragmentComponent) component();
            // This cast throws ClassCastException unless the runtime class is
            // ShortcutDetailBottomSheetFragment.
            ShortcutDetailBottomSheetFragment fragment = (ShortcutDetailBottomSheetFragment) this;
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
        // A first attach has no wrapper and passes; a later attach to a different activity throws
        // IllegalStateException.
        dagger.hilt.internal.Preconditions
                .checkState(cw == null || FragmentComponentHolder.activityOf(cw)
                                == activity,
                        "onAttach called multiple times with different Context! " + "Hilt Fragments"
                                + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained without an explicit factory go through the wrapped inherited
        // factory.
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
