// Binding of layout fragment_follow_pin_code.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Holds the views of fragment_follow_pin_code found by id, each non-null once bind returns; the
 * pin display and the keyboard come as their own nested bindings.
 */
public final class FragmentFollowPinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;
  @NonNull
  public final ViewPinCodeBinding code;
  @NonNull
  public final TextView error;
  @NonNull
  public final ViewPinKeyboardBinding keyboard;
  @NonNull
  public final ProgressBar progress;

  private FragmentFollowPinCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull ViewPinCodeBinding code, @NonNull TextView error, @NonNull ViewPinKeyboardBinding keyboard, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.error = error;
    this.keyboard = keyboard;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view, so bind always gets the inflated root itself; the add happens below, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowPinCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view
    // absent in this order (back, code, error, keyboard, progress) and the error can report it.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.code;
      View codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }
      // The code view goes to a nested binding, which looks up its own children and can throw its
      // own missing-view error before this binding is built.
      ViewPinCodeBinding code = ViewPinCodeBinding.bind(codeView);
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      id = R.id.keyboard;
      View keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }
      ViewPinKeyboardBinding keyboard = ViewPinKeyboardBinding.bind(keyboardView);
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentFollowPinCodeBinding((LinearLayout) rootView, back, code, error, keyboard, progress);
    }
    // getResourceName turns the failing id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
