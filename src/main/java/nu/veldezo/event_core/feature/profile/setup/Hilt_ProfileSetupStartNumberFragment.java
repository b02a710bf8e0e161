/*
 * Ties a fragment built from the fragment_profile_setup_start_number layout to a Hilt fragment
 * component. On attach, ensureComponentManager wraps the host context once, and generatedComponent
 * lazily creates a single FragmentComponentManager whose component is then cast to the fragment's
 * injector type. getContext returns that wrapper instead of the raw host context, and
 * onGetLayoutInflater clones the inflater around a new wrapper. Both onAttach overloads share the
 * componentManager and injected fields, so whichever runs first does the setup and the other finds
 * it already done.
 */
package nu.veldezo.event_core.feature.profile.setup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import profilesetup.ProfileSetupStartNumberFragment_GeneratedInjector;

import viewmodels.ViewModelFactories;

public abstract class Hilt_ProfileSetupStartNumberFragment extends Fragment implements GeneratedComponentManager {
  public FragmentContextWrapper componentManager;

  /**
   * Assigned only together with componentManager, so within this class a true value implies the
   * wrapper exists; getContext relies on that to keep returning the wrapper once the host context
   * is gone.
   */
  public boolean contextCheckPassed;

  public volatile FragmentComponentManager generatedComponentCache;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ProfileSetupStartNumberFragment() {
    super(R.layout.fragment_profile_setup_start_number);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the cache is set, and the inner
    // test stops two threads that both saw null from building two managers.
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
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new FragmentContextWrapper(super.getContext(), /*fragment=*/this);
      // Read from the host context only when the wrapper is first created; later context changes
      // do not update it.
      contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The flag is never reset, so the injector cast runs at most once per instance even when both
    // attach overloads fire.
    if (!injected) {
      injected = true;
      // Only the component type is checked; nothing is injected into this fragment.
      ProfileSetupStartNumberFragment_GeneratedInjector injector =
          (ProfileSetupStartNumberFragment_GeneratedInjector) generatedComponent();
      ProfileSetupStartNumberFragment fragment = (ProfileSetupStartNumberFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = componentManager;
    // A wrapper left from an earlier attach must map, through findActivity, to the activity now
    // passed in, or attach stops with the message below; on a first attach the wrapper is null and
    // the check passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Only the component type is checked; nothing is injected into this fragment.
      ProfileSetupStartNumberFragment_GeneratedInjector injector =
          (ProfileSetupStartNumberFragment_GeneratedInjector) generatedComponent();
      ProfileSetupStartNumberFragment fragment = (ProfileSetupStartNumberFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, /*fragment=*/this));
  }
}
