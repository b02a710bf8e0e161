/*
 * Attaches a dialog built on EventBaseDialogFragment, with the fragment_race_finish_dialog layout,
 * to a Hilt fragment component. ensureComponentManager is the only place that sets the context
 * wrapper and the contextCheckPassed flag. Both onAttach overloads and getContext call it, so the
 * first caller fixes their values. The component is fetched once per instance through a lazily
 * created FragmentComponentManager and checked against RaceFinishDialogFragment_GeneratedInjector,
 * and the layout inflater is cloned around a new wrapper for this fragment.
 */
package nu.veldezo.event_core.feature.race_finish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import racefinish.RaceFinishDialogFragment_GeneratedInjector;

import events.tracx.courseduduc.R;

import nu.veldezo.event_core.feature.base.EventBaseDialogFragment;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodels.ViewModelFactories;

public abstract class Hilt_RaceFinishDialogFragment extends EventBaseDialogFragment implements GeneratedComponentManager {
  public FragmentContextWrapper componentManager;

  /**
   * True only after ensureComponentManager has asked FragmentGetContextFix and learned that the
   * fix is disabled.
   */
  public boolean contextCheckPassed;

  public volatile FragmentComponentManager generatedComponentCache;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads so that the injector cast happens at most once per instance.
   */
  public boolean injected = false;

  public Hilt_RaceFinishDialogFragment() {
    super(R.layout.fragment_race_finish_dialog);
  }

  @Override
  public final Object generatedComponent() {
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
    // Every later call returns the wrapper built on the first call.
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
      contextCheckPassed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so the wrapper is built from the now-attached host context.
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Only the component type is checked; nothing is injected into this fragment.
      RaceFinishDialogFragment_GeneratedInjector injector =
          (RaceFinishDialogFragment_GeneratedInjector) generatedComponent();
      RaceFinishDialogFragment fragment = (RaceFinishDialogFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check fails, and attach stops with the message below, if a wrapper from an earlier
    // attach does not resolve through findActivity to this same activity.
    FragmentContextWrapper wrapper = componentManager;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Only the component type is checked; nothing is injected into this fragment.
      RaceFinishDialogFragment_GeneratedInjector injector =
          (RaceFinishDialogFragment_GeneratedInjector) generatedComponent();
      RaceFinishDialogFragment fragment = (RaceFinishDialogFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the base inflater untouched; only views inflated through the returned
    // clone get the new wrapper as their context.
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, /*fragment=*/this));
  }
}
