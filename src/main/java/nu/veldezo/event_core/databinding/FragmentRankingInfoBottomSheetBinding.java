// Binding of layout fragment_ranking_info_bottom_sheet.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import events.tracx.courseduduc.R;

/**
 * Gives typed access to the ranking info bottom sheet: three icons, a close button, two badge
 * views and two ranking item rows. bind casts the root to LinearLayout, and the constructor
 * fetches every child through FragmentRankingListBinding.find. find throws a NullPointerException
 * naming the first id it cannot resolve, in the order the fields are assigned. The two item rows
 * are further wrapped by RankingInfoItemBinding.bind.
 */
public final class FragmentRankingInfoBottomSheetBinding implements ViewBinding {
  /**
   * This is the root itself, exposed publicly under this name; getRoot returns the same view.
   */
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ImageView centerIcon;
  @NonNull
  public final Button closeButton;
  @NonNull
  public final ImageView endIcon;
  @NonNull
  public final View headerBadge;
  @NonNull
  public final View highlightBadge;
  @NonNull
  public final RankingInfoItemBinding primaryItem;
  @NonNull
  public final RankingInfoItemBinding secondaryItem;
  @NonNull
  public final ImageView startIcon;

  private FragmentRankingInfoBottomSheetBinding(@NonNull LinearLayout container) {
    this.container = container;
    this.centerIcon = FragmentRankingListBinding.find(container, R.id.centerIcon);
    this.closeButton = FragmentRankingListBinding.find(container, R.id.closeButton);
    this.endIcon = FragmentRankingListBinding.find(container, R.id.endIcon);
    this.headerBadge = FragmentRankingListBinding.find(container, R.id.headerBadge);
    this.highlightBadge = FragmentRankingListBinding.find(container, R.id.highlightBadge);
    // find's result goes straight to RankingInfoItemBinding.bind, so a missing primaryItem throws
    // before that bind runs.
    this.primaryItem = RankingInfoItemBinding.bind(FragmentRankingListBinding.find(container, R.id.primaryItem));
    this.secondaryItem = RankingInfoItemBinding.bind(FragmentRankingListBinding.find(container, R.id.secondaryItem));
    this.startIcon = FragmentRankingListBinding.find(container, R.id.startIcon);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

  @NonNull
  public static FragmentRankingInfoBottomSheetBinding bind(@NonNull View rootView) {
    return new FragmentRankingInfoBottomSheetBinding((LinearLayout) rootView);
  }
}
