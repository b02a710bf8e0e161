/*
 * Connects the featured article screen to a Hilt component; the attach code casts this instance to
 * its concrete type, FeaturedArticleFragment. ensureInjectionContext must run before any component
 * lookup, and it creates the context wrapper and reads the context-fix flag only once. Both
 * onAttach overloads call it, then fetch the component under a shared injected flag. getContext,
 * the layout inflater and the default view-model factory all pass through this fragment.
 */
package nu.veldezo.event_core.feature.article;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import articles.FeaturedArticleFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import components.GeneratedComponentManager;

import events.tracx.courseduduc.R;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import viewmodels.ViewModelFactories;

public abstract class Hilt_FeaturedArticleFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextFlag;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_FeaturedArticleFragment() {
        // The AndroidX Fragment(int) constructor makes the default onCreateView inflate this
        // layout.
        super(R.layout.article_featured);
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
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureInjectionContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models obtained without an explicit factory use one built from this fragment
        // together with the superclass's default factory.
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjectionContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first made, so the flag stays fixed for as long as
            // this instance keeps that wrapper.
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectionContext();
        // AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host has an
        // activity, so the lookup has normally run there already and this flag turns the block
        // into a no-op.
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked; no members are injected.
            FeaturedArticleFragmentInjector injector = (FeaturedArticleFragmentInjector) generatedComponent();
            FeaturedArticleFragment fragment = (FeaturedArticleFragment) this;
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
        // A retained instance attached to a new activity fails here with IllegalStateException,
        // because the activity found from its earlier wrapper differs.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjectionContext();
        if (!injected) {
            injected = true;
            FeaturedArticleFragmentInjector injector = (FeaturedArticleFragmentInjector) generatedComponent();
            FeaturedArticleFragment fragment = (FeaturedArticleFragment) this;
            injector.getClass();
        }
    }
}
