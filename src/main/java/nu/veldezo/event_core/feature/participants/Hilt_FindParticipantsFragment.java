/*
 * Supplies a lazily created injection component and a FragmentContextWrapper to its fragment
 * subclass, returning the wrapper from getContext and using it for cloned inflaters. A single
 * FragmentComponentManager is created under componentLock. Both onAttach overloads call the base
 * attach before building the wrapper, and the injected flag lets the injection step run only once.
 * The layout resource is fixed in the constructor.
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

import app.participants.listeners.FindParticipantsComponent;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

public abstract class Hilt_FindParticipantsFragment extends Fragment implements GeneratedComponentManager {

	public boolean hasBaseContext;
	/**
	 * Volatile so the fast-path null check in generatedComponent sees a fully constructed manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock;
	/**
	 * Guards the injection block in both onAttach overloads, so it runs once per instance.
	 */
	public boolean injected;
	public FragmentContextWrapper contextWrapper;

	public Hilt_FindParticipantsFragment() {
		super(R.layout.fragment_find_participants);
		this.componentLock = new Object();
		this.injected = false;
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked: the outer test avoids locking after creation, and the inner test
		// prevents duplicate managers under contention.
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
		// With no base context and the flag still false, getContext returns null instead of
		// building a wrapper.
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
			// Stored once with the wrapper; when the flag call returns true, getContext returns
			// the wrapper even after super.getContext() turns null.
			this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(
					super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		// The base attach comes first so that initContextWrapper wraps a non-null context.
		super.onAttach(context);
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((FindParticipantsComponent) generatedComponent()).getClass();
			((FindParticipantsFragment) this).getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater(bundle);
		// Inflation through the returned clone uses a FragmentContextWrapper built from the
		// inflater instead of the raw host context.
		return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
		// A missing wrapper means first attach and the check passes; an existing wrapper tied to
		// another activity makes it throw IllegalStateException.
		Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.getActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((FindParticipantsComponent) generatedComponent()).getClass();
			((FindParticipantsFragment) this).getClass();
		}
	}
}
