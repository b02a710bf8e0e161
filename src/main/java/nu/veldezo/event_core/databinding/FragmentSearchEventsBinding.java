// Binding of layout fragment_search_events.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Gives typed access to the event search screen: back and clear buttons, a search input, a results
 * list, a refresh layout and a scroll-to-top card. inflate inflates the layout and passes its root
 * to bind. bind looks up the six children in a fixed order and breaks out of a labeled block at
 * the first one missing, so the NullPointerException names it. The constructor is reached only
 * with all six found, and the root must be a LinearLayout.
 */
public final class FragmentSearchEventsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button btnBack;

  @NonNull
  public final android.widget.Button btnClear;

  @NonNull
  public final android.widget.EditText edtSearchInput;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final androidx.cardview.widget.CardView scrollToTopButton;

  private FragmentSearchEventsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btnBack, @NonNull android.widget.Button btnClear, @NonNull android.widget.EditText edtSearchInput, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout, @NonNull androidx.cardview.widget.CardView scrollToTopButton) {
    // Assignment order here has no effect; the constructor only stores the views bind has already
    // found.
    this.scrollToTopButton = scrollToTopButton;
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.edtSearchInput = edtSearchInput;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is a shortcut for a detached view, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own root so bind can
    // cast it. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_search_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEventsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which view is reported when several are missing. If btn_clear and
    // recycler_view are both absent, btn_clear is named because its check breaks first.
    missingId: {
      id = R.id.btn_back;
      android.widget.Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      android.widget.Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.edt_search_input;
      android.widget.EditText edtSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The scroll-to-top card is checked last, so it is reported only when every earlier view is
      // present.
      id = R.id.scrollToTopButton;
      androidx.cardview.widget.CardView scrollToTopButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; other root types throw ClassCastException.
      return new FragmentSearchEventsBinding((android.widget.LinearLayout) rootView, btnBack, btnClear, edtSearchInput, recyclerView, swipeRefreshLayout, scrollToTopButton);
    }
    // This line is reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
