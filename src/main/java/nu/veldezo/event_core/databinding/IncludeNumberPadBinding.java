// Binding of layout include_number_pad.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Wraps the root LinearLayout of include_number_pad together with the backspace button, the QR
 * scan button and the grid, each looked up once in bind.
 */
public final class IncludeNumberPadBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button buttonBackspace;

  @NonNull
  public final android.widget.Button buttonScanQr;

  @NonNull
  public final android.widget.GridLayout grid;

  private IncludeNumberPadBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button buttonBackspace, @NonNull android.widget.Button buttonScanQr, @NonNull android.widget.GridLayout grid) {
    this.rootView = rootView;
    this.buttonBackspace = buttonBackspace;
    this.buttonScanQr = buttonScanQr;
    this.grid = grid;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNumberPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNumberPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so root is the pad's own LinearLayout, which bind casts. A given
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.include_number_pad, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNumberPadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the code after the block can name whichever view was
    // missing first. The checks run in the order buttonBackspace, buttonScanQr, grid and stop at
    // the first gap.
    missingId: {
      id = R.id.buttonBackspace;
      android.widget.Button buttonBackspace = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackspace == null) {
        break missingId;
      }
      id = R.id.buttonScanQr;
      android.widget.Button buttonScanQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanQr == null) {
        break missingId;
      }
      id = R.id.grid;
      // The grid is searched among rootView's descendants. A view with this ID that is not a
      // GridLayout throws ClassCastException at this assignment.
      android.widget.GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }
      // The cast requires the bound view to be this layout's LinearLayout root, such as the one
      // inflate produces.
      return new IncludeNumberPadBinding((android.widget.LinearLayout) rootView, buttonBackspace, buttonScanQr, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
