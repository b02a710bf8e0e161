/*
 * Prepares a fragment with the fragment_scan_qr layout for a Hilt fragment component and routes
 * its context, layout inflater and default ViewModel factory through Hilt helpers. The first
 * attach builds a FragmentContextWrapper and checks the component against
 * ScanQrFragment_GeneratedInjector. After that, getContext serves that same wrapper for the rest
 * of the instance's life. The component manager is created lazily under a lock, so callers on
 * several threads share one.
 */
package nu.veldezo.event_core.feature.qr;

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

import scanqr.ScanQrFragment_GeneratedInjector;

import viewmodels.ViewModelFactories;

public abstract class Hilt_ScanQrFragment extends Fragment implements GeneratedComponentManager {
  public FragmentContextWrapper componentManager;

  public boolean contextCheckPassed;

  /**
   * Null until the first generatedComponent call, and written only inside the synchronized block.
   */
  public volatile FragmentComponentManager generatedComponentCache;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ScanQrFragment() {
    super(R.layout.fragment_scan_qr);
  }

  @Override
  public final Object generatedComponent() {
    // Fast path: once the cache is set, no lock is taken.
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
      // With no host context and the flag false there is nothing to wrap, so the method reports no
      // context, as the base Fragment does before attach.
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
      // Uses super.getContext() because calling the overridden getContext here would re-enter this
      // method while the field is still null.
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
      ScanQrFragment_GeneratedInjector injector =
          (ScanQrFragment_GeneratedInjector) generatedComponent();
      // Requires the concrete class to be ScanQrFragment; any other subclass throws
      // ClassCastException at attach.
      ScanQrFragment fragment = (ScanQrFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = componentManager;
    // Preconditions.checkState fails with the message below when its condition is false; a first
    // attach always passes because wrapper is null.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Only the component type is checked; nothing is injected into this fragment.
      ScanQrFragment_GeneratedInjector injector =
          (ScanQrFragment_GeneratedInjector) generatedComponent();
      ScanQrFragment fragment = (ScanQrFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = getLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        new FragmentContextWrapper(inflater, /*fragment=*/this));
  }
}
