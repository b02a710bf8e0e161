// Binding of layout view_pin_keyboard.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Holds the backspace and submit buttons and the grid of view_pin_keyboard under a LinearLayout
 * root; the grid's own children get no fields here.
 */
public final class ViewPinKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backspace;
  @NonNull
  public final GridLayout grid;
  @NonNull
  public final Button submit;

  /**
   * Reached only from bind once all three views exist, so the fields never hold null.
   */
  private ViewPinKeyboardBinding(@NonNull LinearLayout rootView, @NonNull Button backspace, @NonNull GridLayout grid, @NonNull Button submit) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.grid = grid;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used for layout params while inflating detached; attaching happens afterwards with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ViewPinKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up backspace, then grid, then submit; the first absent one ends the lookups and is named
   * in a NullPointerException.
   */
  @NonNull
  public static ViewPinKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backspace;
      Button backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }
      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }
      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ViewPinKeyboardBinding((LinearLayout) rootView, backspace, grid, submit);
    }
    // id still holds the id whose lookup failed, since each lookup sets it just before trying.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
