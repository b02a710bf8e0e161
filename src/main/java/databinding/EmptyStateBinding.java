// Binding of layout view_empty_state.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import events.tracx.courseduduc.R;

/**
 * Holds typed references to the two Material buttons of view_empty_state, found once by bind so
 * callers never repeat the lookups. FragmentFollowingBinding nests one of these for its
 * empty-state view.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton findParticipantsButton;
  @NonNull
  public final MaterialButton scanQrButton;

  /**
   * Private, so bind is the only way to build one, and every field has passed its null check
   * first.
   */
  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton findParticipantsButton, @NonNull MaterialButton scanQrButton) {
    this.rootView = rootView;
    this.findParticipantsButton = findParticipantsButton;
    this.scanQrButton = scanQrButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only lets the inflater build layout params for the root.
    // Attaching is left to the flag below, so bind always receives the inflated layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching, so when a break leaves the block,
    // id still names the view that was absent.
    missingId: {
      id = R.id.findParticipantsButton;
      MaterialButton findParticipantsButton = ViewBindings.findChildViewById(rootView, id);
      if (findParticipantsButton == null) {
        break missingId;
      }
      id = R.id.scanQrButton;
      MaterialButton scanQrButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQrButton == null) {
        break missingId;
      }
      // This cast throws ClassCastException, not the NullPointerException below, if the bound root
      // is not a LinearLayout.
      return new EmptyStateBinding((LinearLayout) rootView, findParticipantsButton, scanQrButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
