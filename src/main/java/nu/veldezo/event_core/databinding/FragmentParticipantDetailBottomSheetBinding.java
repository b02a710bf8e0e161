// Binding of layout fragment_participant_detail_bottom_sheet.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;
import events.tracx.courseduduc.R;

/**
 * Holds the participant sheet's views: a donut progress, the follow and profile buttons, a page
 * frame and the tracking info row with its text, each non-null once bind returns.
 */
public final class FragmentParticipantDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DonutProgress duration;

  @NonNull
  public final MaterialButton follow;

  @NonNull
  public final FrameLayout page;

  @NonNull
  public final MaterialButton profile;

  @NonNull
  public final LinearLayout trackingInfoEvent;

  @NonNull
  public final TextView trackingInfoText;

  private FragmentParticipantDetailBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull DonutProgress duration, @NonNull MaterialButton follow, @NonNull FrameLayout page, @NonNull MaterialButton profile, @NonNull LinearLayout trackingInfoEvent, @NonNull TextView trackingInfoText) {
    this.rootView = rootView;
    this.duration = duration;
    this.follow = follow;
    this.page = page;
    this.profile = profile;
    this.trackingInfoEvent = trackingInfoEvent;
    this.trackingInfoText = trackingInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipantDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the layout_ attributes declared on the XML
    // root are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipantDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets it build layout params for the root while leaving
    // the add to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_participant_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipantDetailBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in field order; each stores its id first, so a break leaves id at the first
    // missing view, and later views are never looked up.
    missingId: {
      id = R.id.duration;
      DonutProgress duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.follow;
      MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.page;
      FrameLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.profile;
      MaterialButton profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // trackingInfoEvent is a separate child found by id, not the LinearLayout root, though both
      // have the same type.
      id = R.id.tracking_info_event;
      LinearLayout trackingInfoEvent = ViewBindings.findChildViewById(rootView, id);
      if (trackingInfoEvent == null) {
        break missingId;
      }

      id = R.id.tracking_info_text;
      TextView trackingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (trackingInfoText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException
      // replaces the missing-view error.
      return new FragmentParticipantDetailBottomSheetBinding((LinearLayout) rootView, duration, follow, page, profile, trackingInfoEvent, trackingInfoText);
    }
    // The message names the view by its full resource name, built from the id that caused the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
