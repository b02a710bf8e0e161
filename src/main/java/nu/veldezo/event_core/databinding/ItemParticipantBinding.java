// Binding of layout item_participant.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import events.tracx.courseduduc.R;

/**
 * Binds item_participant, a LinearLayout row holding a follow button and two text views, name and
 * subtitle.
 */
public final class ItemParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton follow;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView subtitle;

  private ItemParticipantBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton follow, @NonNull TextView name, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.follow = follow;
    this.name = name;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout params for that parent without
   * adding it, which suits containers that add children themselves.
   */
  @NonNull
  public static ItemParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the row's own LinearLayout.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order follow, name, subtitle. The first missing view stops the search and
    // leaves its ID in id for the message below.
    missingId: {
      id = R.id.follow;
      MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }
      id = R.id.name;
      // A view with the ID name that is not a TextView throws ClassCastException at this
      // assignment.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // rootView must be this layout's LinearLayout root for the cast to succeed.
      return new ItemParticipantBinding((LinearLayout) rootView, follow, name, subtitle);
    }
    // Builds the message from the resource name. For example, it ends in id/subtitle when only the
    // subtitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
