/*
 * Provides its fragment subclass with a lazily built injection component and a
 * FragmentContextWrapper, which getContext returns and which cloned layout inflaters use.
 * componentLock ensures that only one FragmentComponentManager is created. Each onAttach overload
 * runs the base attach, then builds the wrapper, then runs the injection step once, as tracked by
 * the injected flag. The constructor fixes the layout resource.
 */
package nu.veldezo.event_core.feature.participants;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import events.tracx.courseduduc.R;

import app.participants.listeners.ParticipantsMarker;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_SearchParticipantsFragment extends Fragment implements GeneratedComponentManager {

	public boolean hasBaseContext;
	/**
	 * Volatile so that reading it outside the lock in generatedComponent never sees a partly built
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock;
	/**
	 * Read and set by both onAttach overloads, so the injection block executes only on the first
	 * one that runs.
	 */
	public boolean injected;
	public FragmentContextWrapper contextWrapper;

	public Hilt_SearchParticipantsFragment() {
		super(R.layout.fragment_search_participants);
		this.componentLock = new Object();
		this.injected = false;
	}

	@Override
	public final Object generatedComponent() {
		// Tested outside and again inside the lock, so concurrent callers end up sharing one
		// manager.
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
		// Yields null before attach, when there is no base context and no wrapper has set the
		// flag.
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
			// Evaluated once with the wrapper; a true value lets getContext keep returning the
			// wrapper after the base context is gone.
			this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(
					super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		// The base attach must complete first so that the wrapper is built around a real context.
		super.onAttach(context);
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((ParticipantsMarker) generatedComponent()).getClass();
			((SearchParticipantsFragment) this).getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater(bundle);
		// The cloned inflater carries a FragmentContextWrapper around the original inflater, so
		// inflated views see the wrapped context.
		return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
		// Lets a first attach through when the wrapper is null; throws IllegalStateException if an
		// existing wrapper's activity differs from the new one.
		Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.getActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((ParticipantsMarker) generatedComponent()).getClass();
			((SearchParticipantsFragment) this).getClass();
		}
	}
}
