/*
 * Gives the race detail bottom sheet a dependency component, a wrapped context and a ViewModel
 * factory, on top of the event bottom sheet base with a fixed layout. The component manager is
 * made on first need and reused by onAttach and any other caller. getContext and
 * onGetLayoutInflater both wrap the base's context together with this fragment, so callers asking
 * for the context and views the sheet inflates both get a wrapper.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;
import events.tracx.courseduduc.R;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;
import racedetail.RaceDetailBottomSheetFragmentInjector;
import viewmodels.ViewModelFactories;

/** Hilt's base for RaceDetailBottomSheetFragment (layout fragment_race_detail_bottom_sheet): its component and ViewModel factory. */
public abstract class Hilt_RaceDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    private FragmentContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    public Hilt_RaceDetailBottomSheetFragment() {
        super(R.layout.fragment_race_detail_bottom_sheet);
    }

    @Override
    public final Object generatedComponent() {
        // The lock makes racing first calls build a single manager, and the volatile field lets
        // other threads see it.
        synchronized (this) {
            if (componentManager == null) {
                componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base has no context, so null is returned and no wrapper is cached.
        if (super.getContext() == null) {
            return null;
        }
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
        }
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The flag limits the component lookup to the first attach of this instance.
        if (!injected) {
            injected = true;
            ((RaceDetailBottomSheetFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
