// Binding of layout fragment_timeline.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import events.tracx.courseduduc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import nu.veldezo.event_core.components.EventButton;

/**
 * Holds the timeline screen's views under a SwipeRefreshLayout root: an app bar, a compose view,
 * an event button, a header, an icon, a live tracking frame, three RecyclerViews and a scroll to
 * top card. bind checks all ten children for null before building it.
 */
public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final EventButton eventButton;
  @NonNull
  public final LinearLayout header;
  @NonNull
  public final RecyclerView headerButtons;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final FrameLayout liveTracking;
  @NonNull
  public final RecyclerView menu;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * The same object as rootView, since bind passes the root for both; pull to refresh is therefore
   * driven by the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Declared last but assigned first in the constructor; the assignments are independent, so their
   * order has no effect.
   */
  @NonNull
  public final androidx.cardview.widget.CardView scrollToTopButton;

  /**
   * Three parameters are RecyclerView (headerButtons, menu and recyclerView), so their order must
   * match bind, because a swap would still compile.
   */
  private FragmentTimelineBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBar, @NonNull ComposeView composeView, @NonNull EventButton eventButton, @NonNull LinearLayout header, @NonNull RecyclerView headerButtons, @NonNull ImageView icon, @NonNull FrameLayout liveTracking, @NonNull RecyclerView menu, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull androidx.cardview.widget.CardView scrollToTopButton) {
    this.scrollToTopButton = scrollToTopButton;
    this.rootView = rootView;
    this.appBar = appBar;
    this.composeView = composeView;
    this.eventButton = eventButton;
    this.header = header;
    this.headerButtons = headerButtons;
    this.icon = icon;
    this.liveTracking = liveTracking;
    this.menu = menu;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so bind gets the SwipeRefreshLayout root. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ten lookups run in the order app_bar, compose_view, event_button, header,
    // header_buttons, icon, live_tracking, menu, recycler_view, scrollToTopButton. For example,
    // with icon missing, the five before it succeed, id ends as R.id.icon, and the rest are
    // skipped.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.event_button;
      EventButton eventButton = ViewBindings.findChildViewById(rootView, id);
      if (eventButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_buttons;
      RecyclerView headerButtons = ViewBindings.findChildViewById(rootView, id);
      if (headerButtons == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.live_tracking;
      FrameLayout liveTracking = ViewBindings.findChildViewById(rootView, id);
      if (liveTracking == null) {
        break missingId;
      }

      id = R.id.menu;
      RecyclerView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when every other child view exists.
      id = R.id.scrollToTopButton;
      androidx.cardview.widget.CardView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }

      // swipeRefresh is not looked up: it is the root cast to SwipeRefreshLayout, so a root of
      // another type throws ClassCastException here rather than the missing view error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
      return new FragmentTimelineBinding((SwipeRefreshLayout) rootView, appBar, composeView, eventButton, header, headerButtons, icon, liveTracking, menu, recyclerView, swipeRefresh, scrollToTopButton);
    }
    // getResourceName maps id back to its entry name, so with icon missing the message shows that
    // id's name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
