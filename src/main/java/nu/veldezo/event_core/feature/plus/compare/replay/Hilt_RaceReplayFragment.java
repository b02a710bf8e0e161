/*
 * Base class for the race replay fragment that attaches it to a RaceReplayComponent and supplies
 * its analytics. Either onAttach overload first makes the FragmentContextWrapper through
 * initializeComponentContext, then calls inject. On its first run, inject gets the component from
 * generatedComponent and assigns the fragment's analytics field. The component manager is built
 * lazily and only once, and getContext, the view-model factory and the layout inflater all reuse
 * the same wrapper or manager.
 */
package nu.veldezo.event_core.feature.plus.compare.replay;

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

import components.GeneratedComponentManager;

import replay.ReplayAnalytics;
import replay.RaceReplayComponent;

import viewmodels.ViewModelFactories;

public abstract class Hilt_RaceReplayFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set before the lookup, so the second attach callback skips it and a lookup that throws is
     * not retried.
     */
    public boolean injected = false;

    /**
     * Passing the layout id to Fragment(int) lets the default onCreateView inflate
     * fragment_race_replay.
     */
    public Hilt_RaceReplayFragment() {
        super(R.layout.fragment_race_replay);
    }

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

    public final void initializeComponentContext() {
        if (viewComponentManager == null) {
            Context context = super.getContext();
            viewComponentManager = new FragmentContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
            RaceReplayComponent component = (RaceReplayComponent) generatedComponent();
            RaceReplayFragment fragment = (RaceReplayFragment) this;
            // Each inject wraps the analytics from the singleton component's provider in its own
            // ReplayAnalytics; the casts fail with ClassCastException if the component is not a
            // ComponentImpl or this is not a RaceReplayFragment.
            fragment.analytics = new ReplayAnalytics(
                    (Analytics) ((ComponentImpl) component).singletonComponent.analyticsProvider.get());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A repeat attach must come from the activity the stored wrapper resolves to; since the
        // wrapper is never cleared, reattaching to another activity fails this check with the
        // given message.
        Preconditions.checkState(viewComponentManager == null
                        || FragmentComponentManager.findActivity(viewComponentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
