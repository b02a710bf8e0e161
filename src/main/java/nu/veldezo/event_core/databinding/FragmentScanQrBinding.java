// Binding of layout fragment_scan_qr.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Gives typed access to the QR scanning screen: a back button, a loading overlay and a camera
 * preview view. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first one missing. The
 * root must be a FrameLayout.
 */
public final class FragmentScanQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton back;
  @NonNull
  public final FrameLayout loadingOverlay;
  @NonNull
  public final PreviewView preview;

  private FragmentScanQrBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back, @NonNull FrameLayout loadingOverlay, @NonNull PreviewView preview) {
    this.rootView = rootView;
    this.back = back;
    this.loadingOverlay = loadingOverlay;
    this.preview = preview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the id just searched, so the error below names exactly the view
    // that failed. With back and loadingOverlay found but preview missing, it names preview.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }
      // This runs only after all three lookups succeed, so every field receives a found view.
      return new FragmentScanQrBinding((FrameLayout) rootView, back, loadingOverlay, preview);
    }
    // This line is reached only via a break, and getResourceName resolves the stored id to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
