// Binding of layout fragment_shortcut_detail_bottom_sheet.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import events.tracx.courseduduc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the shortcut detail sheet's message, two buttons and progress bar. container is the root
 * layout itself, exposed under a second name.
 */
public final class FragmentShortcutDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView messageTextView;
  @NonNull
  public final MaterialButton okButton;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final MaterialButton shareButton;

  /**
   * rootView and container are given the same object by bind, so getRoot and container always
   * refer to one view.
   */
  private FragmentShortcutDetailBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView messageTextView, @NonNull MaterialButton okButton, @NonNull ProgressBar progressBar, @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.container = container;
    this.messageTextView = messageTextView;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the root layout params while false leaves it detached until the
    // optional addView below.
    View root = inflater.inflate(R.layout.fragment_shortcut_detail_bottom_sheet, parent, false);
    // Attaching calls addView on parent directly, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutDetailBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Searches run message_text_view, ok_button, progress_bar, share_button, with id set before
    // each one, so the first missing view decides the reported id and later ones are not searched.
    missingId: {
      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // container is not looked up by id; it is the root cast to LinearLayout, so it can never be
      // missing, though a root of another type throws a ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;
      return new FragmentShortcutDetailBottomSheetBinding((LinearLayout) rootView, container, messageTextView, okButton, progressBar, shareButton);
    }
    // For example, if message_text_view and ok_button exist but progress_bar does not, id holds
    // R.id.progress_bar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
