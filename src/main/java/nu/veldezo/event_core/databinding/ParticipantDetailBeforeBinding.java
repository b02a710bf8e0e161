// Binding of layout participant_detail_before.xml, in the shape the Android Gradle plugin's view binding gives.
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
import events.tracx.courseduduc.R;

/**
 * Binds participant_detail_before, a LinearLayout root holding one required TextView,
 * liveTracking.
 */
public final class ParticipantDetailBeforeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveTracking;

  private ParticipantDetailBeforeBinding(@NonNull LinearLayout rootView, @NonNull TextView liveTracking) {
    this.rootView = rootView;
    this.liveTracking = liveTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantDetailBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantDetailBeforeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so root is the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.participant_detail_before, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantDetailBeforeBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either succeeds and returns a binding or breaks with id holding the ID of
    // live_tracking.
    missingId: {
      id = R.id.live_tracking;
      // Searches only the descendants of rootView. A live_tracking view that is not a TextView
      // throws ClassCastException here.
      TextView liveTracking = ViewBindings.findChildViewById(rootView, id);
      if (liveTracking == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast.
      return new ParticipantDetailBeforeBinding((LinearLayout) rootView, liveTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
