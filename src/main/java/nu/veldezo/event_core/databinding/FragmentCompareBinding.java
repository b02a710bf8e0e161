// Binding of layout fragment_compare.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import events.tracx.courseduduc.R;

/**
 * Holds the views of the compare layout in typed fields; instances come only from bind, since the
 * constructor is private.
 */
public final class FragmentCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton stateButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCompareBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView map,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton stateButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.map = map;
    this.primaryButton = primaryButton;
    this.stateButton = stateButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child by id in the order map, primary button, state button, toolbar;
   * the first one missing ends the search, so the views after it are never looked up.
   */
  @NonNull
  public static FragmentCompareBinding bind(@NonNull View rootView) {
    // id keeps the id last searched for, so after a break out of the labelled block it names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.state_button;
      MaterialButton stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the view passed in to be a LinearLayout; any other root throws
      // ClassCastException here, after all four children were found.
      return new FragmentCompareBinding((LinearLayout) rootView, map, primaryButton, stateButton, toolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, e.g. one
    // ending in id/toolbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
