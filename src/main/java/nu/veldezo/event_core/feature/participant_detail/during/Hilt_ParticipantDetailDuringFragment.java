/*
 * Gives its fragment subclass a lazily created injection component and a FragmentContextWrapper,
 * which is returned from getContext and used to clone layout inflaters. The component manager is
 * created once under componentLock. Each onAttach overload calls the base attach, then builds the
 * wrapper, then runs the injection step, which the injected flag limits to one run. The
 * constructor fixes the layout resource.
 */
package nu.veldezo.event_core.feature.participant_detail.during;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import app.participant2.ParticipantDetailDuringComponent;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_ParticipantDetailDuringFragment extends Fragment implements GeneratedComponentManager {

	public boolean hasBaseContext;
	/**
	 * Volatile so the unlocked read in generatedComponent cannot observe a partly constructed
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock;
	/**
	 * Checked and set by both onAttach overloads, so injection happens once even when both are
	 * called.
	 */
	public boolean injected;
	public FragmentContextWrapper contextWrapper;

	public Hilt_ParticipantDetailDuringFragment() {
		super(R.layout.participant_detail_during);
		// Created in the constructor, so the lock exists before any call to generatedComponent.
		this.componentLock = new Object();
		this.injected = false;
	}

	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				// Re-tested under the lock because another thread may have created the manager
				// between the outer test and acquiring the lock.
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Returns null while the fragment has no base context and the flag has not been set by a
		// wrapper.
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
			// Computed once, when the wrapper is first built; a true result keeps getContext
			// returning the wrapper after super.getContext() is null.
			this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(
					super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		// Runs first so the base context exists before the wrapper is created around it.
		super.onAttach(context);
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((ParticipantDetailDuringComponent) generatedComponent()).getClass();
			((ParticipantDetailDuringFragment) this).getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater(bundle);
		// The clone carries a FragmentContextWrapper around the inflater, so inflated views get
		// the wrapped context.
		return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
		// Passes when no wrapper exists yet; otherwise throws IllegalStateException if the wrapper
		// belongs to a different activity than the one now attaching.
		Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.getActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((ParticipantDetailDuringComponent) generatedComponent()).getClass();
			((ParticipantDetailDuringFragment) this).getClass();
		}
	}
}
