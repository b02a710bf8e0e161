// Binding of layout fragment_race_replay_full_screen.xml (with its bottom sheet's layouts), in the shape the
// Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import events.tracx.courseduduc.R;

/**
 * Gives typed access to the full screen race replay layout, whose bottom sheet and the sheet's
 * content are wrapped in nested bindings. bind only casts the root to CoordinatorLayout, and the
 * constructor then looks up each field with findViewById. Among those lookups, it builds a Sheet
 * from the bottom sheet view, and the Sheet constructor in turn builds a Content from its own
 * content view. No inflate method is offered, so the caller inflates the layout and passes its
 * root to bind.
 */
public final class FragmentRaceReplayFullScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Sheet bottomSheet;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final DotsIndicator pagerIndicator;

  @NonNull
  public final ViewPager2 participantsPager;

  @NonNull
  public final MaterialButton playButton;

  private FragmentRaceReplayFullScreenBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    // The findViewById result takes its type from the Sheet constructor's LinearLayout parameter,
    // so the bottom_sheet view must be a LinearLayout or a ClassCastException is thrown here.
    this.bottomSheet = new Sheet(rootView.findViewById(R.id.bottom_sheet));
    this.closeButton = rootView.findViewById(R.id.close_button);
    this.mapContainer = rootView.findViewById(R.id.map_container);
    this.pagerIndicator = rootView.findViewById(R.id.pager_indicator);
    this.participantsPager = rootView.findViewById(R.id.participants_pager);
    this.playButton = rootView.findViewById(R.id.play_button);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaceReplayFullScreenBinding bind(@NonNull View rootView) {
    // The cast requires a CoordinatorLayout root. Every field lookup, including those of the
    // nested Sheet and Content, happens during this call.
    return new FragmentRaceReplayFullScreenBinding((CoordinatorLayout) rootView);
  }

  /** Binding of race_replay_full_screen_sheet.xml. */
  public static final class Sheet implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Content content;

    @NonNull
    public final TextView trackLengthText;

    /**
     * The constructor is package-private, so only code in this package creates sheets. The content
     * and track length lookups search from the sheet root, so those views must sit inside the
     * bottom sheet.
     */
    Sheet(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      this.content = new Content(rootView.findViewById(R.id.content));
      this.trackLengthText = rootView.findViewById(R.id.track_length_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }

  /** Binding of race_replay_full_screen_sheet_content.xml. */
  public static final class Content implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton decreaseButton;

    @NonNull
    public final MaterialButton increaseButton;

    @NonNull
    public final TextView leaderDistanceText;

    @NonNull
    public final Slider slider;

    @NonNull
    public final MaterialButton speedButton;

    /**
     * Each control is looked up from the content root, so all five must lie under the content view
     * rather than elsewhere in the sheet or screen.
     */
    Content(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      this.decreaseButton = rootView.findViewById(R.id.decrease_button);
      this.increaseButton = rootView.findViewById(R.id.increase_button);
      this.leaderDistanceText = rootView.findViewById(R.id.leader_distance_text);
      this.slider = rootView.findViewById(R.id.slider);
      this.speedButton = rootView.findViewById(R.id.speed_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }
}
