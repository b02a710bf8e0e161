// Binding of layout fragment_events_filter_map.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Holds the views of the events filter map layout; the bottom sheet is held as a nested binding of
 * its own rather than as a plain view.
 */
public final class FragmentEventsFilterMapBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final android.widget.Button backButton;

  /**
   * Built in bind from the bottom_sheet child, so the sheet's views are bound together with this
   * screen's.
   */
  @NonNull
  public final LayoutEventsFilterMapSheetBinding bottomSheet;

  @NonNull
  public final android.widget.Button filterButton;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView map;

  @NonNull
  public final android.widget.EditText searchBarInput;

  private FragmentEventsFilterMapBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.Button backButton, @NonNull LayoutEventsFilterMapSheetBinding bottomSheet, @NonNull android.widget.Button filterButton, @NonNull androidx.fragment.app.FragmentContainerView map, @NonNull android.widget.EditText searchBarInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.filterButton = filterButton;
    this.map = map;
    this.searchBarInput = searchBarInput;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentEventsFilterMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsFilterMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so inflate returns the layout's own root, which
    // bind needs as the CoordinatorLayout; a parent, when given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_events_filter_map, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up back_button, bottom_sheet, filter_button, map and search_bar_input in that order; the
   * first one missing breaks out of the labelled block, so no later id is searched.
   */
  @NonNull
  public static FragmentEventsFilterMapBinding bind(@NonNull View rootView) {
    // id keeps the id last searched for, so after a break it holds the missing view's id for the
    // message.
    int id;
    missingId: {
      id = R.id.back_button;
      android.widget.Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The sheet is bound as soon as its view is found, before filter_button is looked up.
      LayoutEventsFilterMapSheetBinding binding_bottomSheet = LayoutEventsFilterMapSheetBinding.bind(bottomSheet);

      id = R.id.filter_button;
      android.widget.Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.map;
      androidx.fragment.app.FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.search_bar_input;
      android.widget.EditText searchBarInput = ViewBindings.findChildViewById(rootView, id);
      if (searchBarInput == null) {
        break missingId;
      }

      // The cast expects the root to be a CoordinatorLayout; another root type throws
      // ClassCastException here after every child was found.
      return new FragmentEventsFilterMapBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, backButton, binding_bottomSheet, filterButton, map, searchBarInput);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
