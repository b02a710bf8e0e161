// Binding of layout fragment_search_participants.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Gives typed access to the participant search screen: a back button, icons to clear filters and
 * open the filter menu, a search bar, a results list, a refresh layout and a scroll-to-top card.
 * inflate inflates the layout and hands the root to bind, which looks up each of the seven
 * children by id in order. The first missing child breaks out of a labeled block and is named in
 * the NullPointerException that is thrown. Only when all seven are found does the private
 * constructor store them, with the root cast to LinearLayout.
 */
public final class FragmentSearchParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;
  @NonNull
  public final ImageView clearFilters;
  @NonNull
  public final ImageView openFilterMenu;
  @NonNull
  public final EditText searchBar;
  @NonNull
  public final RecyclerView searchResults;
  @NonNull
  public final SwipeRefreshLayout swiperefresh;
  @NonNull
  public final androidx.cardview.widget.CardView scrollToTopButton;

  private FragmentSearchParticipantsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull ImageView clearFilters, @NonNull ImageView openFilterMenu, @NonNull EditText searchBar, @NonNull RecyclerView searchResults, @NonNull SwipeRefreshLayout swiperefresh, @NonNull androidx.cardview.widget.CardView scrollToTopButton) {
    this.scrollToTopButton = scrollToTopButton;
    this.rootView = rootView;
    this.back = back;
    this.clearFilters = clearFilters;
    this.openFilterMenu = openFilterMenu;
    this.searchBar = searchBar;
    this.searchResults = searchResults;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent inflates a detached root, so the XML root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. When attachToParent is set,
    // addView attaches the root afterwards, and bind always runs on the layout root.
    View root = inflater.inflate(R.layout.fragment_search_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchParticipantsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it names the view just missed. For
    // example, with back, clearFilters and openFilterMenu found but searchBar absent, the message
    // names searchBar.
    missingId: {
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
      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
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
      id = R.id.scrollToTopButton;
      androidx.cardview.widget.CardView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSearchParticipantsBinding((LinearLayout) rootView, back, clearFilters, openFilterMenu, searchBar, searchResults, swiperefresh, scrollToTopButton);
    }
    // getResourceName maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
