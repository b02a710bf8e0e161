/*
 * Provides Hilt wiring for the FAQ article bottom sheet, whose concrete type
 * FaqArticleBottomSheetFragment is checked by cast during attach. State is shared through the
 * wrapper and flag set by ensureInjectionContext, the lazily built component manager and the
 * one-shot injected flag. Attaching must wrap the context before the component is requested, and
 * the activity check must precede that wrapping. After attach, callers of getContext and the
 * layout inflater receive fragment-bound contexts.
 */
package nu.veldezo.event_core.feature.article.faq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import components.GeneratedComponentManager;

import events.tracx.courseduduc.R;

import faq.FaqArticleBottomSheetFragmentInjector;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import viewmodels.ViewModelFactories;

public abstract class Hilt_FaqArticleBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextFlag;
    /**
     * Volatile so that the manager assigned inside the lock is fully visible to callers that test
     * it without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FaqArticleBottomSheetFragment() {
        super(R.layout.fragment_faq_article_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // The first test avoids locking on every call once the manager exists; the repeated test
        // inside the lock stops a second creation when two threads race.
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
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureInjectionContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view-model creation goes through a factory built from this fragment and the
        // superclass's default factory.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectionContext();
        if (!injected) {
            // Flipped before the lookup, so the body runs once even when both onAttach overloads
            // are reached.
            injected = true;
            // Only the component and fragment types are checked; no members are injected.
            FaqArticleBottomSheetFragmentInjector injector = (FaqArticleBottomSheetFragmentInjector) generatedComponent();
            FaqArticleBottomSheetFragment fragment = (FaqArticleBottomSheetFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The cloned inflater's context is a FragmentContextWrapper around the base inflater and
        // this fragment, so views inflated for this sheet get the wrapped context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureInjectionContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Captured only at first wrapping; getContext later relies on it when the framework
            // context has become null.
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because no wrapper exists yet; reattaching to another activity
        // throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjectionContext();
        if (!injected) {
            injected = true;
            FaqArticleBottomSheetFragmentInjector injector = (FaqArticleBottomSheetFragmentInjector) generatedComponent();
            FaqArticleBottomSheetFragment fragment = (FaqArticleBottomSheetFragment) this;
            injector.getClass();
        }
    }
}
