/*
 * Sets up a bottom sheet on EventBaseBottomSheetFragment, with the fragment_program_bottom_sheet
 * layout, for Hilt fragment injection. Attach runs in a fixed order: the base onAttach first, then
 * the context wrapper, then a single component lookup guarded by the injected flag.
 * generatedComponent and getContext can also be called outside attach and build their state on
 * demand if attach has not done so yet.
 */
package nu.veldezo.event_core.feature.program;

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

import program.ProgramBottomSheetFragment_GeneratedInjector;

import viewmodel.ViewModelFactories;

public abstract class Hilt_ProgramBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
  /**
   * Shared by getContext and the onAttach(Activity) check; it is built once and never replaced, so
   * it always reflects the host context of the first creation.
   */
  public FragmentContextWrapper componentManager;

  public boolean contextCheckPassed;

  public volatile FragmentComponentManager generatedComponentCache;

  public final Object componentLock = new Object();

  /**
   * Never reset, so a second attach of the same instance skips the component lookup.
   */
  public boolean injected = false;

  public Hilt_ProgramBottomSheetFragment() {
    super(R.layout.fragment_program_bottom_sheet);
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
    // All callers go through the one cached FragmentComponentManager.
    return generatedComponentCache.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Without a host context the wrapper is only handed out when the context check passed.
    if (super.getContext() == null && !contextCheckPassed) {
      return null;
    }
    // Reached either with a host context or with contextCheckPassed true; in the latter case the
    // wrapper already exists, and this call does nothing.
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
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Only the component type is checked; nothing is injected into this fragment.
      ProgramBottomSheetFragment_GeneratedInjector injector =
          (ProgramBottomSheetFragment_GeneratedInjector) generatedComponent();
      // Fails with ClassCastException if this instance is not a ProgramBottomSheetFragment.
      ProgramBottomSheetFragment fragment = (ProgramBottomSheetFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureComponentManager so the check compares against a wrapper from an
    // earlier attach, not one created during this call.
    FragmentContextWrapper wrapper = componentManager;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Only the component type is checked; nothing is injected into this fragment.
      ProgramBottomSheetFragment_GeneratedInjector injector =
          (ProgramBottomSheetFragment_GeneratedInjector) generatedComponent();
      ProgramBottomSheetFragment fragment = (ProgramBottomSheetFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, /*fragment=*/this));
  }
}
