/*
 * Gives the general article screen, concretely GeneralArticleFragment as the attach code casts it,
 * access to a Hilt component. Each attach path first runs ensureInjectionContext to build the
 * context wrapper once, then does the component lookup guarded by the injected flag. The component
 * manager behind generatedComponent is created on first demand and shared by later calls. Context
 * requests, layout inflation and default view-model creation are all routed through this fragment.
 */
package nu.veldezo.event_core.feature.article;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import articles.GeneralArticleFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import components.GeneratedComponentManager;

import events.tracx.courseduduc.R;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import viewmodels.ViewModelFactories;

public abstract class Hilt_GeneralArticleFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextFlag;
    /**
     * Volatile field paired with componentLock for double-checked lazy creation in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the single component lookup across the two onAttach overloads.
     */
    public boolean injected = false;

    public Hilt_GeneralArticleFragment() {
        // Fragment(int) makes the default onCreateView inflate article_general.
        super(R.layout.article_general);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the framework has no context and the fix flag is false; if the
        // flag is true, the wrapper made during an earlier attach keeps being returned.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureInjectionContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjectionContext() {
        // Creation happens once; later attaches keep the first wrapper, which is why
        // onAttach(Activity) checks that it matches the new activity.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectionContext();
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked; no members are injected.
            GeneralArticleFragmentInjector injector = (GeneralArticleFragmentInjector) generatedComponent();
            GeneralArticleFragment fragment = (GeneralArticleFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = getLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException on a mismatch; it runs before ensureInjectionContext, so a
        // first attach with no wrapper yet always passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjectionContext();
        if (!injected) {
            injected = true;
            GeneralArticleFragmentInjector injector = (GeneralArticleFragmentInjector) generatedComponent();
            GeneralArticleFragment fragment = (GeneralArticleFragment) this;
            injector.getClass();
        }
    }
}
