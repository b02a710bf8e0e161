/*
 * Sets up a fragment that shows the image-overlay layout for dependency injection, using a
 * component manager made once on first request and a context wrapper made at first attach. The
 * view-model factory comes from ViewModelFactories, given this fragment and the default factory.
 * Both attach overloads call the superclass first, build the wrapper, then look up the component
 * behind the injected flag so the lookup happens once. getContext and onGetLayoutInflater expose
 * wrappers instead of the host context.
 */
package nu.veldezo.event_core.feature.image_overlay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import componentmanagers.FragmentComponentManager;
import componentmanagers.FragmentContextWrapper;

import generatedcomponents.GeneratedComponentManager;

import imageoverlaydi.ImageOverlayFragmentInjector;

public abstract class Hilt_ImageOverlayFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * volatile publication lets the unlocked null test in generatedComponent read a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    /**
     * Flipped on the first attach so the second attach overload skips the component lookup.
     */
    public boolean injected;

    public Hilt_ImageOverlayFragment() {
        super(R.layout.fragment_image_overlay);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The fast path avoids locking after the first call; the locked re-check prevents a second
        // manager from being built by a racing thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context yet, or after detach when hasBaseContext is
        // false.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return viewmodelfactories.ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Later calls do nothing, so the wrapper stays bound to the host context seen at first
        // attach.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs before initComponentContext so super.getContext() is non-null when it is wrapped.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ImageOverlayFragmentInjector injector = (ImageOverlayFragmentInjector) generatedComponent();
            ImageOverlayFragment fragment = (ImageOverlayFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        // A new wrapper is made per call, separate from componentContext; inflated views receive
        // it as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Example: attached to activity A, detached, then attached to activity B, the wrapper
        // still resolves to A, so this throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ImageOverlayFragmentInjector injector = (ImageOverlayFragmentInjector) generatedComponent();
            ImageOverlayFragment fragment = (ImageOverlayFragment) this;
            // Nothing to inject; only checks that the component exists.
            injector.getClass();
        }
    }
}
