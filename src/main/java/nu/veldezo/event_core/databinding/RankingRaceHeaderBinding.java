// Binding of layout ranking_race_header.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds ranking_race_header, which has a single view: the ConstraintLayout root, exposed both as
 * raceSelector and through getRoot.
 */
public final class RankingRaceHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout raceSelector;

  private RankingRaceHeaderBinding(@NonNull ConstraintLayout raceSelector) {
    this.raceSelector = raceSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return raceSelector;
  }

  @NonNull
  public static RankingRaceHeaderBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so bind only casts, and a root that is not a ConstraintLayout
    // throws ClassCastException.
    return new RankingRaceHeaderBinding((ConstraintLayout) rootView);
  }
}
