// Binding of layout fragment_following.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import events.tracx.courseduduc.R;

/**
 * Binds fragment_following, whose root is a CoordinatorLayout. Alongside two floating action
 * buttons, a list, an image button and a SwipeRefreshLayout, it nests an EmptyStateBinding for the
 * empty-state view.
 */
public final class FragmentFollowingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a nested binding rather than a view. Its buttons are reached as
   * emptyStateView.findParticipantsButton and emptyStateView.scanQrButton, and its getRoot() is
   * the view found under R.id.emptyStateView.
   */
  @NonNull
  public final EmptyStateBinding emptyStateView;
  @NonNull
  public final FloatingActionButton fabAddParticipant;
  @NonNull
  public final FloatingActionButton fabScanQr;
  @NonNull
  public final RecyclerView listParticipants;
  @NonNull
  public final ImageButton qrProfileButton;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after the nested binding and all five other lookups have succeeded.
   */
  private FragmentFollowingBinding(@NonNull CoordinatorLayout rootView, @NonNull EmptyStateBinding emptyStateView, @NonNull FloatingActionButton fabAddParticipant, @NonNull FloatingActionButton fabScanQr, @NonNull RecyclerView listParticipants, @NonNull ImageButton qrProfileButton, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.fabAddParticipant = fabAddParticipant;
    this.fabScanQr = fabScanQr;
    this.listParticipants = listParticipants;
    this.qrProfileButton = qrProfileButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params. attachToParent decides afterwards
    // whether the root is added to it.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyStateView;
      // Found as a plain View because it is only handed on to EmptyStateBinding.bind, which does
      // its own typed lookups.
      View emptyStateViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewView == null) {
        break missingId;
      }
      // If the found view lacks either button, EmptyStateBinding.bind throws its own
      // NullPointerException naming that button, and the break path here is bypassed. It also
      // requires the found view to be a LinearLayout.
      EmptyStateBinding emptyStateView = EmptyStateBinding.bind(emptyStateViewView);
      // id is reset here, so a later failure reports the floating action button and not
      // emptyStateView.
      id = R.id.fabAddParticipant;
      FloatingActionButton fabAddParticipant = ViewBindings.findChildViewById(rootView, id);
      if (fabAddParticipant == null) {
        break missingId;
      }
      id = R.id.fabScanQr;
      FloatingActionButton fabScanQr = ViewBindings.findChildViewById(rootView, id);
      if (fabScanQr == null) {
        break missingId;
      }
      id = R.id.listParticipants;
      RecyclerView listParticipants = ViewBindings.findChildViewById(rootView, id);
      if (listParticipants == null) {
        break missingId;
      }
      id = R.id.qrProfileButton;
      ImageButton qrProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (qrProfileButton == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      // This uses the same ID name as FragmentFollowersBinding, but the search is limited to this
      // binding's root.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // The root is cast to CoordinatorLayout here, after every lookup has passed.
      return new FragmentFollowingBinding((CoordinatorLayout) rootView, emptyStateView, fabAddParticipant, fabScanQr, listParticipants, qrProfileButton, swipeRefreshLayout);
    }
    // Reached only by a break in this method. A failure inside the nested bind has already thrown
    // with its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
