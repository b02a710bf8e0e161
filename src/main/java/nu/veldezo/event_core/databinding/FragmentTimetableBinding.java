// Binding of layout fragment_timetable.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import events.tracx.courseduduc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root LinearLayout of fragment_timetable and the seven child views that bind finds
 * once, so callers read fields instead of searching the view tree again. Instances come only from
 * the static inflate and bind methods, because the constructor is private.
 */
public final class FragmentTimetableBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout to satisfy
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addTimingEvent;
  @NonNull
  public final ImageButton back;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final FragmentContainerView flMap;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView rvStartTimes;
  @NonNull
  public final TextView title;

  private FragmentTimetableBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addTimingEvent, @NonNull ImageButton back, @NonNull MaterialCardView cardView, @NonNull FragmentContainerView flMap, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvStartTimes, @NonNull TextView title) {
    this.rootView = rootView;
    this.addTimingEvent = addTimingEvent;
    this.back = back;
    this.cardView = cardView;
    this.flMap = flMap;
    this.progressBar = progressBar;
    this.rvStartTimes = rvStartTimes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the layout root, so its
    // layout_ attributes are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root and not the parent, which is what bind needs. The parent still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_timetable, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null even though it
      // is marked Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimetableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view. The checks run in field order: add_timing_event,
    // back, card_view, fl_map, progress_bar, rv_start_times, title.
    missingId: {
      id = R.id.add_timing_event;
      // findChildViewById searches the children of rootView, not rootView itself. The generic
      // result is cast to the declared type at this assignment, so a view with this ID of another
      // class fails with ClassCastException.
      MaterialButton addTimingEvent = ViewBindings.findChildViewById(rootView, id);
      if (addTimingEvent == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FragmentContainerView flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_start_times;
      RecyclerView rvStartTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvStartTimes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new FragmentTimetableBinding((LinearLayout) rootView, addTimingEvent, back, cardView, flMap, progressBar, rvStartTimes, title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view. For example, it ends in id/back when the back button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
