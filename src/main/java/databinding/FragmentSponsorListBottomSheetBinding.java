// Binding of layout fragment_sponsor_list_bottom_sheet.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the sponsor sheet's progress bar and list. container is the root layout exposed a second
 * time.
 */
public final class FragmentSponsorListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView sponsorRecyclerView;

  /**
   * bind passes the same root object as both rootView and container, so the two fields never
   * differ.
   */
  private FragmentSponsorListBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ProgressBar progressBar, @NonNull RecyclerView sponsorRecyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.sponsorRecyclerView = sponsorRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSponsorListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsorListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout params from parent but stays detached until the addView below, if
    // attaching is requested.
    View root = inflater.inflate(R.layout.fragment_sponsor_list_bottom_sheet, parent, false);
    // A null parent with attachToParent true fails at addView, since no null check precedes it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsorListBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only two views are searched, progress_bar then sponsor_recycler_view, and id is set before
    // each, so the exception names whichever is missing first.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sponsor_recycler_view;
      RecyclerView sponsorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorRecyclerView == null) {
        break missingId;
      }

      // container comes from casting the root, not from a lookup, so it needs no null check but
      // does require a LinearLayout root.
      LinearLayout container = (LinearLayout) rootView;
      return new FragmentSponsorListBottomSheetBinding((LinearLayout) rootView, container, progressBar, sponsorRecyclerView);
    }
    // For example, if progress_bar is found but sponsor_recycler_view is not, id is
    // R.id.sponsor_recycler_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
