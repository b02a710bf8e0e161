// Binding of layout participant_detail_after.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Binds participant_detail_after: a LinearLayout root holding three text views, three
 * RecyclerViews and a button, all of them required.
 */
public final class ParticipantDetailAfterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lifecycle;

  @NonNull
  public final RecyclerView mellaRelStats;

  @NonNull
  public final RecyclerView other;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final RecyclerView stats;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button toDashboard;

  private ParticipantDetailAfterBinding(@NonNull LinearLayout rootView, @NonNull TextView lifecycle, @NonNull RecyclerView mellaRelStats, @NonNull RecyclerView other, @NonNull TextView participantName, @NonNull RecyclerView stats, @NonNull TextView title, @NonNull Button toDashboard) {
    this.rootView = rootView;
    this.lifecycle = lifecycle;
    this.mellaRelStats = mellaRelStats;
    this.other = other;
    this.participantName = participantName;
    this.stats = stats;
    this.title = title;
    this.toDashboard = toDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantDetailAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantDetailAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the layout's LinearLayout, which bind then casts.
    View root = inflater.inflate(R.layout.participant_detail_after, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantDetailAfterBinding bind(@NonNull View rootView) {
    int id;
    // Seven required lookups run in field order: lifecycle, mella_rel_stats, other,
    // participant_name, stats, title, to_dashboard. The first null one breaks out and leaves its
    // ID in id, and the views after it are not searched.
    missingId: {
      id = R.id.lifecycle;
      TextView lifecycle = ViewBindings.findChildViewById(rootView, id);
      if (lifecycle == null) {
        break missingId;
      }

      id = R.id.mella_rel_stats;
      // The search covers rootView's descendants. A view with this ID that is not a RecyclerView
      // throws ClassCastException here rather than breaking out.
      RecyclerView mellaRelStats = ViewBindings.findChildViewById(rootView, id);
      if (mellaRelStats == null) {
        break missingId;
      }

      id = R.id.other;
      RecyclerView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.stats;
      RecyclerView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_dashboard;
      // to_dashboard is bound as a plain android.widget.Button, so any Button subclass with this
      // ID fits the assignment.
      Button toDashboard = ViewBindings.findChildViewById(rootView, id);
      if (toDashboard == null) {
        break missingId;
      }

      // Reached only after all seven views were found. rootView must be a LinearLayout for the
      // cast.
      return new ParticipantDetailAfterBinding((LinearLayout) rootView, lifecycle, mellaRelStats, other, participantName, stats, title, toDashboard);
    }
    // Converts the stored numeric ID into its resource name. For example, a layout lacking only
    // stats yields a message ending in id/stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
