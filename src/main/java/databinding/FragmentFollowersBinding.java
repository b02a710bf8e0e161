// Binding of layout fragment_followers.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import events.tracx.courseduduc.R;

/**
 * Binds fragment_followers: a RecyclerView, a SwipeRefreshLayout and a MaterialToolbar under a
 * LinearLayout root, all resolved once by bind.
 */
public final class FragmentFollowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listFollowers;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final MaterialToolbar topAppBar;

  private FragmentFollowersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listFollowers, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.listFollowers = listFollowers;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The flag decides separately whether the inflated
    // root is added to it.
    View root = inflater.inflate(R.layout.fragment_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowersBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the three lookups, so after a break it identifies the view
    // that was not found.
    missingId: {
      id = R.id.listFollowers;
      RecyclerView listFollowers = ViewBindings.findChildViewById(rootView, id);
      if (listFollowers == null) {
        break missingId;
      }
      // This ID is also looked up by FragmentFollowingBinding. Each bind searches only below its
      // own root, so the two layouts do not interfere.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.topAppBar;
      // The cast to MaterialToolbar happens at this assignment, so a plain Toolbar with this ID
      // throws ClassCastException rather than breaking.
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      // The cast requires the inflated or supplied root to be a LinearLayout.
      return new FragmentFollowersBinding((LinearLayout) rootView, listFollowers, swipeRefreshLayout, topAppBar);
    }
    // Only the first missing view is reported; any lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
