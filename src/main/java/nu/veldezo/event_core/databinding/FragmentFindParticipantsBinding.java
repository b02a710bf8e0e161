// Binding of layout fragment_find_participants.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Holds nine required views of the find participants layout under a root LinearLayout; instances
 * come from inflate or bind, as the constructor is private.
 */
public final class FragmentFindParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activeFilters;
  @NonNull
  public final ImageButton back;
  @NonNull
  public final ImageView clearFilters;
  @NonNull
  public final ImageView openFilterMenu;
  @NonNull
  public final Button saveParticipants;
  @NonNull
  public final RecyclerView searchResults;
  @NonNull
  public final SwipeRefreshLayout swiperefresh;
  @NonNull
  public final LinearLayout topBar;
  /**
   * scrollToTopButton is the last field, the last constructor argument and the last view bind
   * looks up, although the constructor assigns it first; that order has no effect, since each
   * final field is set once.
   */
  @NonNull
  public final androidx.cardview.widget.CardView scrollToTopButton;

  private FragmentFindParticipantsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView activeFilters, @NonNull ImageButton back, @NonNull ImageView clearFilters, @NonNull ImageView openFilterMenu, @NonNull Button saveParticipants, @NonNull RecyclerView searchResults, @NonNull SwipeRefreshLayout swiperefresh, @NonNull LinearLayout topBar, @NonNull androidx.cardview.widget.CardView scrollToTopButton) {
    this.scrollToTopButton = scrollToTopButton;
    this.rootView = rootView;
    this.activeFilters = activeFilters;
    this.back = back;
    this.clearFilters = clearFilters;
    this.openFilterMenu = openFilterMenu;
    this.saveParticipants = saveParticipants;
    this.searchResults = searchResults;
    this.swiperefresh = swiperefresh;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentFindParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached whatever attachToParent says, so inflate returns the
    // layout's root, which bind casts to LinearLayout; a parent, when given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_find_participants, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each of the nine children by id in field order, ending with scrollToTopButton; the
   * first one missing breaks out at once, so if clearFilters is missing, openFilterMenu and the
   * views after it are never searched.
   */
  @NonNull
  public static FragmentFindParticipantsBinding bind(@NonNull View rootView) {
    // id keeps the id last searched for, so after a break out of the labelled block it names the
    // missing view.
    int id;
    missingId: {
      id = R.id.activeFilters;
      RecyclerView activeFilters = ViewBindings.findChildViewById(rootView, id);
      if (activeFilters == null) {
        break missingId;
      }
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.clearFilters;
      ImageView clearFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearFilters == null) {
        break missingId;
      }
      id = R.id.openFilterMenu;
      ImageView openFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (openFilterMenu == null) {
        break missingId;
      }
      id = R.id.saveParticipants;
      Button saveParticipants = ViewBindings.findChildViewById(rootView, id);
      if (saveParticipants == null) {
        break missingId;
      }
      id = R.id.searchResults;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }
      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }
      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      id = R.id.scrollToTopButton;
      androidx.cardview.widget.CardView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; another root type throws
      // ClassCastException here after all nine children were found.
      return new FragmentFindParticipantsBinding((LinearLayout) rootView, activeFilters, back, clearFilters, openFilterMenu, saveParticipants, searchResults, swiperefresh, topBar, scrollToTopButton);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, e.g. one
    // ending in id/topBar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
