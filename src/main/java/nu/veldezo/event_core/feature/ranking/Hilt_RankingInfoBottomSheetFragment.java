/*
 * Connects the ranking-info bottom sheet to Hilt injection. The first attach, or the first
 * getContext call that gets past the detached check, wraps the host context and caches it together
 * with the getContext-fix flag. generatedComponent lazily creates one FragmentComponentManager per
 * instance, and inject() casts the resulting component once, guarded by the injected flag. The
 * ViewModel factory and the layout inflater are both routed through Hilt's wrappers.
 */
package nu.veldezo.event_core.feature.ranking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.dispatch.RankingInfoBottomSheetFragmentInjector;

import events.tracx.courseduduc.R;

import viewmodels.ViewModelFactories;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_RankingInfoBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Read from the host context only when the wrapper is first created. When it is true,
     * getContext keeps returning the cached wrapper after detach.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps inject() from running its body twice when both onAttach overloads fire.
     */
    public boolean injected = false;
    public FragmentContextWrapper componentContext;

    public Hilt_RankingInfoBottomSheetFragment() {
        super(R.layout.fragment_ranking_info_bottom_sheet);
    }

    // Wraps the attached context once and reads whether the getContext fix is disabled.
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The lock is taken only while the manager is still null, so after the first call each call is
     * a single volatile read.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached: no context unless the getContext fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Wraps the base class's default factory, so ViewModels requested by this fragment are created
     * through Hilt's factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrappedActivityContext = componentContext;
        // The wrapper is never reset. Attaching this instance to a second, different activity
        // therefore trips this check rather than silently reusing the first one.
        Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((RankingInfoBottomSheetFragmentInjector) generatedComponent()).getClass();
            ((RankingInfoBottomSheetFragment) this).getClass();
        }
    }

    /**
     * Each call builds a new wrapper around the inflater the base class returns.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
