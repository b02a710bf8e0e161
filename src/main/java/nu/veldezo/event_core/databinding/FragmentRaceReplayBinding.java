// Binding of layout fragment_race_replay.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import events.tracx.courseduduc.R;

/**
 * Wraps the inflated race replay layout so callers reach its follow button, participants button,
 * map container, replay controls and legend list through typed fields instead of repeated id
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when all of them are
 * found. The replay controls child is wrapped in its own ReplayControlsBinding, and the root
 * LinearLayout is stored twice, as rootView and as replayRoot. A missing child ends bind with a
 * NullPointerException that names the first id not found.
 */
public final class FragmentRaceReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnFollow;

  @NonNull
  public final MaterialButton btnParticipants;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ReplayControlsBinding replayControls;

  /**
   * bind passes the cast root for both this field and rootView, so the two fields hold the same
   * view.
   */
  @NonNull
  public final LinearLayout replayRoot;

  @NonNull
  public final RecyclerView rvLegend;

  private FragmentRaceReplayBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton btnFollow, @NonNull MaterialButton btnParticipants, @NonNull FragmentContainerView map, @NonNull ReplayControlsBinding replayControls, @NonNull LinearLayout replayRoot, @NonNull RecyclerView rvLegend) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnParticipants = btnParticipants;
    this.map = map;
    this.replayControls = replayControls;
    this.replayRoot = replayRoot;
    this.rvLegend = rvLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaceReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaceReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent, and a given parent still supplies layout params. The explicit
    // addView below does the attaching, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_race_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaceReplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was not found. For example, if btn_follow is present but
    // btn_participants is not, the message ends with the resource name of btn_participants.
    missingId: {
      id = R.id.btn_follow;
      FloatingActionButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_participants;
      MaterialButton btnParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipants == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.replay_controls;
      View replayControls = ViewBindings.findChildViewById(rootView, id);
      if (replayControls == null) {
        break missingId;
      }
      // The included controls view is found as a plain View and handed to
      // ReplayControlsBinding.bind, and the field keeps that binding instead of the view.
      ReplayControlsBinding binding_replayControls = ReplayControlsBinding.bind(replayControls);

      id = R.id.rv_legend;
      RecyclerView rvLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvLegend == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRaceReplayBinding((LinearLayout) rootView, btnFollow, btnParticipants, map, binding_replayControls, (LinearLayout) rootView, rvLegend);
    }
    // This line is reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
