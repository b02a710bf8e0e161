// Binding of layout fragment_search_rankings.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import events.tracx.courseduduc.R;

/**
 * Gives typed access to the ranking search screen: back and clear buttons, a results list, a
 * search bar and icon, a refresh layout and a scroll-to-top card. bind casts the root to
 * LinearLayout, and the constructor fetches each child with FragmentRankingListBinding.find. The
 * first id not found, in assignment order, ends construction with a NullPointerException naming
 * it. No inflate method is offered, so the caller inflates the layout and passes its root to bind.
 */
public final class FragmentSearchRankingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button backButton;
  @NonNull
  public final Button clearButton;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final EditText searchBar;
  @NonNull
  public final ImageView searchIcon;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final androidx.cardview.widget.CardView scrollToTopButton;

  private FragmentSearchRankingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Every lookup starts from the root, so each of these views must lie under it.
    this.backButton = FragmentRankingListBinding.find(rootView, R.id.backButton);
    this.clearButton = FragmentRankingListBinding.find(rootView, R.id.clearButton);
    this.recyclerView = FragmentRankingListBinding.find(rootView, R.id.recyclerView);
    this.searchBar = FragmentRankingListBinding.find(rootView, R.id.searchBar);
    this.searchIcon = FragmentRankingListBinding.find(rootView, R.id.searchIcon);
    this.swipeRefresh = FragmentRankingListBinding.find(rootView, R.id.swipeRefresh);
    this.scrollToTopButton = FragmentRankingListBinding.find(rootView, R.id.scrollToTopButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRankingsBinding bind(@NonNull View rootView) {
    return new FragmentSearchRankingsBinding((LinearLayout) rootView);
  }
}
