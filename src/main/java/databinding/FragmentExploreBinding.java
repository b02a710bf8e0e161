// Binding of layout fragment_explore.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import events.tracx.courseduduc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds fragment_explore, whose root is a CoordinatorLayout. It holds an app bar, a
 * SwipeRefreshLayout, a ComposeView, two LinearLayout containers, four RecyclerViews, two Material
 * buttons and a toolbar icon, and bind resolves all twelve once.
 */
public final class FragmentExploreBinding implements ViewBinding {
  /**
   * This is kept private; getRoot exposes it already narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;
  /**
   * A view-system host for Compose content. This binding only locates it and sets no content.
   */
  @NonNull
  public final ComposeView composeView;
  @NonNull
  public final MaterialButton contactButton;
  @NonNull
  public final RecyclerView contactRecyclerView;
  @NonNull
  public final LinearLayout contentContainer;
  @NonNull
  public final LinearLayout eventsContainer;
  /**
   * Each of the four RecyclerView fields is a distinct view with its own ID, so adapters and
   * layout managers must be attached to each one separately.
   */
  @NonNull
  public final RecyclerView headerRecyclerView;
  @NonNull
  public final MaterialButton liveTracking;
  @NonNull
  public final RecyclerView raceRecyclerView;
  @NonNull
  public final RecyclerView shortcutRecyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final ImageView toolbarIcon;

  /**
   * The parameter order must match the argument order in bind. Several neighbours share a type
   * (RecyclerView, LinearLayout, MaterialButton), so a mismatch would compile and silently swap
   * views.
   */
  private FragmentExploreBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ComposeView composeView, @NonNull MaterialButton contactButton, @NonNull RecyclerView contactRecyclerView, @NonNull LinearLayout contentContainer, @NonNull LinearLayout eventsContainer, @NonNull RecyclerView headerRecyclerView, @NonNull MaterialButton liveTracking, @NonNull RecyclerView raceRecyclerView, @NonNull RecyclerView shortcutRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ImageView toolbarIcon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.composeView = composeView;
    this.contactButton = contactButton;
    this.contactRecyclerView = contactRecyclerView;
    this.contentContainer = contentContainer;
    this.eventsContainer = eventsContainer;
    this.headerRecyclerView = headerRecyclerView;
    this.liveTracking = liveTracking;
    this.raceRecyclerView = raceRecyclerView;
    this.shortcutRecyclerView = shortcutRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarIcon = toolbarIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lets the inflater compute layout params for the root. The root is added to
    // the parent afterwards, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are twelve lookups, each setting id before searching and breaking on null. The first
    // missing one in this order ends the search, and later views go unchecked.
    missingId: {
      // findChildViewById searches the descendants of rootView but never rootView itself, so none
      // of these IDs can match the root CoordinatorLayout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.compose_view;
      // The generic result is cast at assignment. A view with this ID that is not a ComposeView
      // throws ClassCastException instead of breaking.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.contact_button;
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.contact_recycler_view;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_container;
      // The two LinearLayout lookups differ only in their IDs, so content_container and
      // events_container must each exist under their own ID.
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.events_container;
      LinearLayout eventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventsContainer == null) {
        break missingId;
      }

      id = R.id.header_recycler_view;
      RecyclerView headerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headerRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_tracking;
      MaterialButton liveTracking = ViewBindings.findChildViewById(rootView, id);
      if (liveTracking == null) {
        break missingId;
      }

      id = R.id.race_recycler_view;
      RecyclerView raceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (raceRecyclerView == null) {
        break missingId;
      }

      id = R.id.shortcut_recycler_view;
      RecyclerView shortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Views nested at any depth below the root are found, so this succeeds wherever the refresh
      // layout sits in the tree.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // The root is cast here, so inflating or binding any view other than a CoordinatorLayout
      // throws ClassCastException after all twelve lookups have passed.
      return new FragmentExploreBinding((CoordinatorLayout) rootView, appBarLayout, composeView, contactButton, contactRecyclerView, contentContainer, eventsContainer, headerRecyclerView, liveTracking, raceRecyclerView, shortcutRecyclerView, swipeRefreshLayout, toolbarIcon);
    }
    // Reached only through a break. For example, if app_bar_layout was found but compose_view was
    // not, id is still compose_view and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
