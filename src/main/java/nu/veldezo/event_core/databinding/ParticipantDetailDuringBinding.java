// Binding of layout participant_detail_during.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;
import nu.veldezo.event_core.components.EventButton;

/**
 * Binds participant_detail_during, whose root is a ScrollView. bind requires ten child views, and
 * three more fields are filled in the constructor: two aliases and one view looked up outside
 * bind's checks.
 */
public final class ParticipantDetailDuringBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView complete;

  @NonNull
  public final TextView dataDisclaimer;

  @NonNull
  public final RecyclerView flex;

  @NonNull
  public final TextView liveIndicatorDot;

  @NonNull
  public final TextView liveTrackingInfo;

  @NonNull
  public final RecyclerView loadMore;

  @NonNull
  public final RelativeLayout rankingsButton;

  /**
   * Holds the same ScrollView object as rootView, because the layout's scroll view is its root and
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final EventButton showOnMapButton;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView statusText;

  /** The names ParticipantDetailUpdater and VisibilityUpdater give the stats grid (flex) and the splits list (complete). */
  @NonNull
  public final RecyclerView statsRecycler;

  @NonNull
  public final RecyclerView splits;

  /** The split stats of a multi-sport race. */
  @NonNull
  public final RecyclerView mellarelStatsRecycler;

  /**
   * Receives the root twice from bind, once as rootView and once as scrollview. The three trailing
   * fields are not parameters and are derived at the end of the constructor.
   */
  private ParticipantDetailDuringBinding(@NonNull ScrollView rootView, @NonNull RecyclerView complete, @NonNull TextView dataDisclaimer, @NonNull RecyclerView flex, @NonNull TextView liveIndicatorDot, @NonNull TextView liveTrackingInfo, @NonNull RecyclerView loadMore, @NonNull RelativeLayout rankingsButton, @NonNull ScrollView scrollview, @NonNull EventButton showOnMapButton, @NonNull TextView startTime, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.complete = complete;
    this.dataDisclaimer = dataDisclaimer;
    this.flex = flex;
    this.liveIndicatorDot = liveIndicatorDot;
    this.liveTrackingInfo = liveTrackingInfo;
    this.loadMore = loadMore;
    this.rankingsButton = rankingsButton;
    this.scrollview = scrollview;
    this.showOnMapButton = showOnMapButton;
    this.startTime = startTime;
    this.statusText = statusText;
    this.statsRecycler = flex;
    this.splits = complete;
    // Found by findViewById on the root here rather than in bind, so this view is not among those
    // bind reports as missing.
    this.mellarelStatsRecycler = rootView.findViewById(R.id.mellarel_stats_recycler);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantDetailDuringBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantDetailDuringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that root is the ScrollView itself, which bind casts for both
    // rootView and scrollview.
    View root = inflater.inflate(R.layout.participant_detail_during, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantDetailDuringBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order complete, data_disclaimer, flex, live_indicator_dot,
    // live_tracking_info, load_more, rankings_button, show_on_map_button, start_time, status_text.
    // The first null one breaks out with its ID in id.
    missingId: {
      id = R.id.complete;
      RecyclerView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.data_disclaimer;
      TextView dataDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (dataDisclaimer == null) {
        break missingId;
      }

      id = R.id.flex;
      RecyclerView flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.live_indicator_dot;
      TextView liveIndicatorDot = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorDot == null) {
        break missingId;
      }

      id = R.id.live_tracking_info;
      TextView liveTrackingInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingInfo == null) {
        break missingId;
      }

      id = R.id.load_more;
      RecyclerView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.rankings_button;
      // rankings_button is typed as RelativeLayout, so the view with that ID must be a
      // RelativeLayout or a subclass, or this assignment throws ClassCastException.
      RelativeLayout rankingsButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingsButton == null) {
        break missingId;
      }

      id = R.id.show_on_map_button;
      // Cast to the project's EventButton type at this assignment. A view of another class with
      // this ID throws ClassCastException.
      EventButton showOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showOnMapButton == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView is cast to ScrollView twice and passed as both rootView and scrollview. A root
      // that is not a ScrollView throws ClassCastException before construction.
      return new ParticipantDetailDuringBinding((ScrollView) rootView, complete, dataDisclaimer, flex, liveIndicatorDot, liveTrackingInfo, loadMore, rankingsButton, (ScrollView) rootView, showOnMapButton, startTime, statusText);
    }
    // Resolves the missing view's ID to its name. For example, the message ends in id/load_more
    // when only that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
