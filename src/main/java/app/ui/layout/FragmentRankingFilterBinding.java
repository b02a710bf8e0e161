// Binding of layout fragment_ranking_filter.xml, in the shape the Android Gradle plugin's view binding gives.
package app.ui.layout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Holds the five views of a filter screen's layout under a LinearLayout root. Only bind calls the
 * private constructor, and bind null-checks every view first, so a binding that has been created
 * never holds a null view.
 */
public final class FragmentRankingFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button resetButton;

  private FragmentRankingFilterBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull Button backButton, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child by id in a fixed order and returns a binding only when all five
   * are found. The first view missing, in the order apply, back, progress, list, reset, ends the
   * search with a NullPointerException that names it. The root itself must be a LinearLayout, or
   * the cast below throws ClassCastException.
   */
  @NonNull
  public static FragmentRankingFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so after a break out of this block, id holds
    // exactly the view that was missing.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }
      return new FragmentRankingFilterBinding((LinearLayout) rootView, applyButton, backButton, progress,
          recyclerView, resetButton);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
