/*
 * Base class for the full-screen race replay fragment, binding it to a
 * RaceReplayFullScreenComponent and giving it a ReplayAnalytics. Attach sets the order: each
 * onAttach overload calls initializeComponentContext to create the one FragmentContextWrapper and
 * then inject. inject runs once and reads the component through generatedComponent. getContext
 * returns that wrapper, onGetLayoutInflater clones the host inflater with a fresh wrapper, and
 * ViewModelFactories builds the view-model factory from this fragment and the framework default.
 */
package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import app.analytics.Analytics;

import di.ComponentImpl;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import generated.GeneratedComponentManager;

import replay.ReplayAnalytics;

import fullscreen.RaceReplayFullScreenComponent;

import viewmodels.ViewModelFactories;

public abstract class Hilt_RaceReplayFullScreenFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Stays true after the first inject; nothing resets it.
     */
    public boolean injected = false;

    public Hilt_RaceReplayFullScreenFragment() {
        super(R.layout.fragment_race_replay_full_screen);
    }

    /**
     * Lazily makes a single FragmentComponentManager: the second null test under componentLock
     * stops two racing threads from each building one, and later calls skip the lock.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public FragmentContextWrapper viewComponentManager;
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Returns null for a detached fragment unless the flag read in initializeComponentContext
        // turned that behaviour off, in which case the kept wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return viewComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call does any work, so calls from getContext and from both onAttach overloads
     * keep the same wrapper and flag.
     */
    public final void initializeComponentContext() {
        if (viewComponentManager == null) {
            Context context = super.getContext();
            viewComponentManager = new FragmentContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * In androidx the super call can already run onAttach(Activity) below when an activity is the
     * host, which is why inject guards itself with injected.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            RaceReplayFullScreenComponent component = (RaceReplayFullScreenComponent) generatedComponent();
            RaceReplayFullScreenFragment fragment = (RaceReplayFullScreenFragment) this;
            // A new ReplayAnalytics is made around the singleton Analytics taken
            // from the app component.
            fragment.analytics = new ReplayAnalytics(
                    (Analytics) ((ComponentImpl) component).singletonComponent.analyticsProvider.get());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        Preconditions.checkState(viewComponentManager == null
                        || FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
