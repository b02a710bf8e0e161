/*
 * Hooks the article bottom sheet into a Hilt component; the attach code casts this instance to its
 * concrete type, ArticleBottomSheetFragment. On attach, ensureInjectionContext first wraps the
 * host context once and records the context-fix flag. Then the component is fetched a single time
 * under the injected flag, and generatedComponent builds the FragmentComponentManager lazily on
 * that first request. Afterwards getContext and onGetLayoutInflater return fragment-bound
 * wrappers, not the raw host context.
 */
package nu.veldezo.event_core.feature.article;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import articles.ArticleBottomSheetFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import components.GeneratedComponentManager;

import events.tracx.courseduduc.R;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import viewmodels.ViewModelFactories;

public abstract class Hilt_ArticleBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextFlag;
    /**
     * Volatile, so a manager published inside the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the lookup, so whichever onAttach overload runs second on this instance skips it.
     */
    public boolean injected = false;

    public Hilt_ArticleBottomSheetFragment() {
        super(R.layout.fragment_article_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test keeps two racing first callers from each creating one.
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
        // Once the framework context is gone, this returns null unless the flag read at first
        // attach is true; in that case the existing wrapper is still returned.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectionContext();
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked; no members are injected.
            ArticleBottomSheetFragmentInjector injector = (ArticleBottomSheetFragmentInjector) generatedComponent();
            ArticleBottomSheetFragment fragment = (ArticleBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureInjectionContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity; on a first attach the wrapper is still null, so the check passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjectionContext();
        if (!injected) {
            injected = true;
            ArticleBottomSheetFragmentInjector injector = (ArticleBottomSheetFragmentInjector) generatedComponent();
            ArticleBottomSheetFragment fragment = (ArticleBottomSheetFragment) this;
            injector.getClass();
        }
    }
}
