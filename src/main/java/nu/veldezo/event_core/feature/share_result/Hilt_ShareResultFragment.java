/*
 * Wires the share-result fragment into its injection component. The first attach wraps the host
 * context in cw and calls inject(), which obtains the component from a lazily created
 * FragmentComponentHolder and casts it to ShareResultFragmentComponent. getContext returns that
 * wrapper, layout inflation is cloned into a new wrapper, and the default ViewModel factory is
 * wrapped with this fragment. State fields keep every setup step to a single run.
 */
package nu.veldezo.event_core.feature.share_result;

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

import shareresult.ShareResultFragmentComponent;

public abstract class Hilt_ShareResultFragment extends Fragment implements ComponentHolder {

    public InjectedFragmentContext cw;
    public boolean componentInjected;

    public volatile FragmentComponentHolder fragmentComponentManager;

    public final Object fragmentComponentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ShareResultFragment() {
        // Fragment(int) inflates this layout in its default onCreateView.
        super(R.layout.fragment_share_result);
    }

    @Override
    public final Object component() {
        // The volatile field lets the unsynchronized check see a fully built holder; the recheck
        // inside the lock ensures only one is made.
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
        // Null when there is no host context and injected is false; injected can only be true
        // after cw was assigned, so the return below never yields a fresh null wrapper path.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeComponentContext();
        return cw;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // Cloning puts the injected wrapper behind every view this inflater creates.
        return inflater.cloneInContext(new InjectedFragmentContext(inflater, this));
    }

    public final void initializeComponentContext() {
        // The first call fixes both cw and injected; later calls return at once.
        if (cw == null) {
            cw = new InjectedFragmentContext(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // The attach callbacks can both reach this, and the flag keeps the component lookup to
        // one.
        if (!componentInjected) {
            componentInjected = true;
            ShareResultFragmentComponent injector = (ShareResultFragmentComponent) component();
            // Anything but a ShareResultFragment subclass fails here with ClassCastException.
            ShareResultFragment fragment = (ShareResultFragment) this;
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
        // Passes on first attach, when cw is null, and throws IllegalStateException if a later
        // attach brings a different activity.
        Preconditions.checkState(cw == null || FragmentComponentHolder.activityOf(cw)
                == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Replaces the inherited default factory with the result of ViewModelFactoryWrapper.wrap
        // on it and this fragment.
        return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
