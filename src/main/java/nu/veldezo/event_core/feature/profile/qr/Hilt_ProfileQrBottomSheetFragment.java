/*
 * Hilt base of ProfileQrBottomSheetFragment: it gives the sheet its layout, wraps the host context
 * in a FragmentContextWrapper, builds the fragment component lazily under a lock and sends default
 * ViewModel creation through ViewModelFactories. getContext, both onAttach overloads and the
 * inflater all go through that wrapper, and the two onAttach overloads share one flag, so the
 * component check runs once per instance.
 */
package nu.veldezo.event_core.feature.profile.qr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import profile.ProfileQrBottomSheetFragmentInjector;

import viewmodels.ViewModelFactories;

/**
 * Abstract base for ProfileQrBottomSheetFragment. Because onAttach casts this to that
 * subclass, any other subclass fails on attach.
 */
public abstract class Hilt_ProfileQrBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
  /**
   * Created once by ensureComponentManager from the host context; getContext returns it in place
   * of the host context.
   */
  public FragmentContextWrapper componentManager;

  /**
   * Set with the wrapper from FragmentGetContextFix; when true, getContext still returns the
   * wrapper after the host context is gone.
   */
  public boolean contextCheckPassed;

  /**
   * Volatile so the unlocked read in generatedComponent sees a manager fully built by another
   * thread.
   */
  public volatile FragmentComponentManager generatedComponentCache;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads, so the component cast runs on the first attach only.
   */
  public boolean injected = false;

  public Hilt_ProfileQrBottomSheetFragment() {
    super(R.layout.fragment_profile_qr_bottom_sheet);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the cache is set, and the inner
    // one stops two threads that both saw null from each building a manager.
    if (generatedComponentCache == null) {
      synchronized (componentLock) {
        if (generatedComponentCache == null) {
          generatedComponentCache = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentCache.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Without a host context the wrapper is only handed out when the context check passed.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Every default ViewModel request is handed to ViewModelFactories, with this fragment and the
    // superclass factory.
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new FragmentContextWrapper(super.getContext(), /*fragment=*/this);
      // Read in the same step as the wrapper is made, so the flag and the wrapper are always set
      // together.
      contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Only the component type is checked; nothing is injected into this fragment.
      ProfileQrBottomSheetFragmentInjector injector =
          (ProfileQrBottomSheetFragmentInjector) generatedComponent();
      ProfileQrBottomSheetFragment fragment = (ProfileQrBottomSheetFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = componentManager;
    // Passes while no wrapper exists yet; after that, an attach to a different activity makes
    // checkState throw.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Only the component type is checked; nothing is injected into this fragment.
      ProfileQrBottomSheetFragmentInjector injector =
          (ProfileQrBottomSheetFragmentInjector) generatedComponent();
      ProfileQrBottomSheetFragment fragment = (ProfileQrBottomSheetFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layouts inflated for this sheet see a FragmentContextWrapper around the host inflater rather
    // than the bare host context.
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, /*fragment=*/this));
  }
}
