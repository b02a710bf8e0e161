/*
 * Connects the shortcut list fragment to its injection component. component() creates a
 * FragmentComponentHolder on first use, the first attach wraps the host context in cw, and
 * inject() fetches the component and casts it to ShortcutListFragmentComponent. The wrapper is
 * what getContext returns and what inflated views receive, and default view models come from a
 * factory wrapped with this fragment. Instance flags let the attach callbacks repeat without
 * redoing setup.
 */
package nu.veldezo.event_core.feature.shortcut;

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

import shortcuts.ShortcutListFragmentComponent;

public abstract class Hilt_ShortcutListFragment extends Fragment implements ComponentHolder {

    public InjectedFragmentContext cw;
    public boolean componentInjected;

    public volatile FragmentComponentHolder fragmentComponentManager;

    public final Object fragmentComponentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ShortcutListFragment() {
        // With Fragment(int), the default onCreateView inflates this layout.
        super(R.layout.fragment_shortcut_list);
    }

    @Override
    public final Object component() {
        // The lock is only taken while the holder is missing, and the inner check stops a second
        // thread from replacing the first thread's holder.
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
        // A detached fragment gives null unless injected was set true with cw, in which case that
        // existing wrapper is returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return cw;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // The cloned inflater wraps itself and this fragment, so views it creates use the injected
        // context.
        return inflater.cloneInContext(new InjectedFragmentContext(inflater, this));
    }

    public final void initializeComponentContext() {
        // Built only on the first call; both attach paths call it after super.onAttach.
        if (cw == null) {
            cw = new InjectedFragmentContext(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // Makes injection run once even when both attach overloads call it.
        if (!componentInjected) {
            componentInjected = true;
            ShortcutListFragmentComponent injector = (ShortcutListFragmentComponent) component();
            // Throws ClassCastException if the concrete subclass is not ShortcutListFragment.
            ShortcutListFragment fragment = (ShortcutListFragment) this;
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
        // On first attach cw is null and the check passes; afterwards the wrapped activity must
        // match or IllegalStateException is thrown.
        Preconditions.checkState(cw == null || FragmentComponentHolder.activityOf(cw)
                == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is wrapped together with this fragment before being
        // returned.
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
