// Binding of layout fragment_shortcut_list.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import events.tracx.courseduduc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the shortcut list screen's back and clear buttons, search field and its container,
 * progress bar, share button and list. An instance exists only when all seven are present.
 */
public final class FragmentShortcutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ImageButton removeSearchButton;
  @NonNull
  public final LinearLayout searchContainer;
  @NonNull
  public final EditText searchEditText;
  @NonNull
  public final MaterialButton shareButton;
  @NonNull
  public final RecyclerView shortcutRecyclerView;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private FragmentShortcutListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull ProgressBar progressBar, @NonNull ImageButton removeSearchButton, @NonNull LinearLayout searchContainer, @NonNull EditText searchEditText, @NonNull MaterialButton shareButton, @NonNull RecyclerView shortcutRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.removeSearchButton = removeSearchButton;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.shareButton = shareButton;
    this.shortcutRecyclerView = shortcutRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root; false means the
    // inflater itself never attaches it.
    View root = inflater.inflate(R.layout.fragment_shortcut_list, parent, false);
    // If this is true while parent is null, addView throws, so attaching callers must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the seven searches, in the order back_button, progress_bar,
    // remove_search_button, search_container, search_edit_text, share_button,
    // shortcut_recycler_view, so a break leaves it at the first absent view.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_search_button;
      ImageButton removeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSearchButton == null) {
        break missingId;
      }

      id = R.id.search_container;
      // search_container is a LinearLayout found by id, separate from the root, so the layout must
      // have both.
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shortcut_recycler_view;
      RecyclerView shortcutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout or a
      // ClassCastException is thrown.
      return new FragmentShortcutListBinding((LinearLayout) rootView, backButton, progressBar, removeSearchButton, searchContainer, searchEditText, shareButton, shortcutRecyclerView);
    }
    // For example, with the first three views present and search_container absent, id is
    // R.id.search_container and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
