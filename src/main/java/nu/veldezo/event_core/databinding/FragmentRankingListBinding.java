// Binding of layout fragment_ranking_list.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Gives typed access to the ranking list screen: its header, category and result lists, action
 * buttons, refresh layout and scroll-to-top card. bind passes the root both as a cast LinearLayout
 * and as a plain View. The constructor fetches every field through find, which other bindings in
 * this package also call. find stops at the first id it cannot resolve with a NullPointerException
 * naming it, so construction either yields a binding with every field set or none at all.
 */
public final class FragmentRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView categoryList;
  @NonNull
  public final ImageView emptyIcon;
  @NonNull
  public final Button eventListButton;
  @NonNull
  public final RankingRaceHeaderBinding header;
  @NonNull
  public final LinearLayout headerContainer;
  @NonNull
  public final ImageView headerIcon;
  @NonNull
  public final Button infoButton;
  @NonNull
  public final ImageView leftActionButton;
  @NonNull
  public final FrameLayout listContainer;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Button retryButton;
  @NonNull
  public final ImageView rightActionButton;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final androidx.cardview.widget.CardView scrollToTopButton;
  @NonNull
  public final Button filterButton;
  @NonNull
  public final Button searchButton;

  /**
   * rootView and view are the same object because bind passes it twice; all lookups go through the
   * uncast view.
   */
  private FragmentRankingListBinding(@NonNull LinearLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.categoryList = find(view, R.id.categoryList);
    this.emptyIcon = find(view, R.id.emptyIcon);
    this.eventListButton = find(view, R.id.eventListButton);
    // The header view is wrapped by RankingRaceHeaderBinding.bind, so this field holds that
    // binding, not the view.
    this.header = RankingRaceHeaderBinding.bind(find(view, R.id.header));
    this.headerContainer = find(view, R.id.headerContainer);
    this.headerIcon = find(view, R.id.headerIcon);
    this.infoButton = find(view, R.id.infoButton);
    this.leftActionButton = find(view, R.id.leftActionButton);
    this.listContainer = find(view, R.id.listContainer);
    this.recyclerView = find(view, R.id.recyclerView);
    this.retryButton = find(view, R.id.retryButton);
    this.rightActionButton = find(view, R.id.rightActionButton);
    this.swipeRefresh = find(view, R.id.swipeRefresh);
    this.scrollToTopButton = find(view, R.id.scrollToTopButton);
    this.filterButton = find(view, R.id.filterButton);
    this.searchButton = find(view, R.id.searchButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingListBinding bind(@NonNull View rootView) {
    return new FragmentRankingListBinding((LinearLayout) rootView, rootView);
  }

  /** The view with [id], or a NullPointerException naming the missing one. */
  static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the package:type/entry form of the id, so a missing recyclerView
      // yields a message ending in id/recyclerView.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
