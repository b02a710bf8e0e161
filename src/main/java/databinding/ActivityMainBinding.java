// Binding of layout activity_main.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import events.tracx.courseduduc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton bottomFab;
  @NonNull
  public final BottomNavigationView bottomNav;
  @NonNull
  public final FrameLayout bottomNavContainer;
  @NonNull
  public final FragmentContainerView eventNavHost;
  @NonNull
  public final FrameLayout liveTrackingContainer;
  @NonNull
  public final FrameLayout loadingOverlay;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton bottomFab, @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout bottomNavContainer, @NonNull FragmentContainerView eventNavHost, @NonNull FrameLayout liveTrackingContainer, @NonNull FrameLayout loadingOverlay) {
    this.rootView = rootView;
    this.bottomFab = bottomFab;
    this.bottomNav = bottomNav;
    this.bottomNavContainer = bottomNavContainer;
    this.eventNavHost = eventNavHost;
    this.liveTrackingContainer = liveTrackingContainer;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom_fab;
      FloatingActionButton bottomFab = ViewBindings.findChildViewById(rootView, id);
      if (bottomFab == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.bottom_nav_container;
      FrameLayout bottomNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavContainer == null) {
        break missingId;
      }

      id = R.id.event_nav_host;
      FragmentContainerView eventNavHost = ViewBindings.findChildViewById(rootView, id);
      if (eventNavHost == null) {
        break missingId;
      }

      id = R.id.live_tracking_container;
      FrameLayout liveTrackingContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingContainer == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomFab, bottomNav, bottomNavContainer, eventNavHost, liveTrackingContainer, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
