/*
 * Lazily creates an injection component for its fragment subclass and wraps the host context in a
 * FragmentContextWrapper that getContext returns and that cloned inflaters use. Creation of the
 * FragmentComponentManager is serialized on componentLock. Both onAttach overloads call the base
 * attach, then initialize the wrapper, and run the injection step once, guarded by the injected
 * flag. The constructor fixes the layout resource.
 */
package nu.veldezo.event_core.feature.pincode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import pincode.FollowPinCodeComponent;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_FollowPinCodeFragment extends Fragment implements GeneratedComponentManager {

	public boolean hasBaseContext;
	/**
	 * Volatile so the lock-free first check in generatedComponent sees a manager that is
	 * completely initialized.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock;
	/**
	 * Shared by both onAttach overloads, so the injection step runs at most once.
	 */
	public boolean injected;
	public FragmentContextWrapper contextWrapper;

	public Hilt_FollowPinCodeFragment() {
		super(R.layout.fragment_follow_pin_code);
		this.componentLock = new Object();
		this.injected = false;
	}

	@Override
	public final Object generatedComponent() {
		// The repeated null check inside the synchronized block stops a second thread from
		// replacing a manager that was just created.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Before attach there is no base context and the flag is false, so null is returned.
		if (super.getContext() == null && !this.hasBaseContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return viewmodels.ViewModelFactories.forFragment(
				this, super.getDefaultViewModelProviderFactory());
	}

	public final void initContextWrapper() {
		if (this.contextWrapper == null) {
			this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
			// Set only when the wrapper is first built; if true, getContext keeps returning the
			// wrapper after super.getContext() becomes null.
			this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(
					super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		// Called before the wrapper is built so that super.getContext() is available to wrap.
		super.onAttach(context);
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((FollowPinCodeComponent) generatedComponent()).getClass();
			((FollowPinCodeFragment) this).getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater(bundle);
		// Returns a clone whose context is a FragmentContextWrapper around the inflater, used for
		// this fragment's view inflation.
		return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
		// Passes on a first attach, when the wrapper is null; on a re-attach to a different
		// activity it throws IllegalStateException.
		Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.getActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((FollowPinCodeComponent) generatedComponent()).getClass();
			((FollowPinCodeFragment) this).getClass();
		}
	}
}
