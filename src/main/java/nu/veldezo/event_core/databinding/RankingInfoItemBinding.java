// Binding of a line of fragment_ranking_info_bottom_sheet.xml (primaryItem, secondaryItem).
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import events.tracx.courseduduc.R;

/**
 * Binds one item row to its LinearLayout root and its icon. It has no inflate methods, so the row
 * view comes from a layout inflated elsewhere.
 */
public final class RankingInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView icon;

  private RankingInfoItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // icon is resolved through FragmentRankingListBinding.find with R.id.icon, not through a null
    // check in bind.
    this.icon = FragmentRankingListBinding.find(rootView, R.id.icon);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingInfoItemBinding bind(@NonNull View rootView) {
    // The row view must be a LinearLayout, otherwise this cast throws ClassCastException.
    return new RankingInfoItemBinding((LinearLayout) rootView);
  }
}
