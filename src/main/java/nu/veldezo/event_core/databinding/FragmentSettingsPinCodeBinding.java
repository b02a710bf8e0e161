// Binding of layout fragment_settings_pin_code.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the views of the PIN code screen, including a nested number pad binding, plus one layout
 * variable, statusText, which its setter pushes into statusTextView.
 */
public final class FragmentSettingsPinCodeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nu.veldezo.event_core.components.EventActionButton buttonSettingsPinCodeBack;

  @NonNull
  public final android.widget.ProgressBar loader;

  /**
   * A nested binding that IncludeNumberPadBinding.bind built from the view with id numberpad, not
   * the raw view.
   */
  @NonNull
  public final nu.veldezo.event_core.databinding.IncludeNumberPadBinding numberpad;

  @NonNull
  public final android.widget.TextView pinCodePlaceholders;

  @NonNull
  public final android.widget.TextView statusTextView;

  private FragmentSettingsPinCodeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nu.veldezo.event_core.components.EventActionButton buttonSettingsPinCodeBack, @NonNull android.widget.ProgressBar loader, @NonNull nu.veldezo.event_core.databinding.IncludeNumberPadBinding numberpad, @NonNull android.widget.TextView pinCodePlaceholders, @NonNull android.widget.TextView statusTextView) {
    this.rootView = rootView;
    this.buttonSettingsPinCodeBack = buttonSettingsPinCodeBack;
    this.loader = loader;
    this.numberpad = numberpad;
    this.pinCodePlaceholders = pinCodePlaceholders;
    this.statusTextView = statusTextView;
  }

  /**
   * Starts null and changes only through setStatusText; until then statusTextView keeps whatever
   * text the layout gives it.
   */
  @Nullable
  private Integer statusText;

  /** The layout's status text variable (a string resource): shown in statusTextView. */
  public void setStatusText(@Nullable Integer statusText) {
    // Stored first, so getStatusText returns exactly what was last set, including null.
    this.statusText = statusText;
    // A non-null value is unboxed and passed to setText(int), which loads it as a string resource
    // id. A null value clears the view with setText(null) instead, because unboxing null would
    // throw NullPointerException.
    if (statusText != null) {
      statusTextView.setText(statusText);
    } else {
      statusTextView.setText(null);
    }
  }

  /**
   * Returns the last value given to setStatusText, not the text now shown in the view.
   */
  @Nullable
  public Integer getStatusText() {
    return statusText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * bind always gets the inflated layout root; passing attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static FragmentSettingsPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPinCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSettingsPinCodeBack;
      nu.veldezo.event_core.components.EventActionButton buttonSettingsPinCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingsPinCodeBack == null) {
        break missingId;
      }
      id = R.id.loader;
      android.widget.ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The number pad is found as a plain View and null-checked, then handed to
      // IncludeNumberPadBinding.bind before the remaining lookups. Anything that call throws
      // therefore comes before pinCodePlaceholders and statusTextView are checked.
      id = R.id.numberpad;
      View numberpad = ViewBindings.findChildViewById(rootView, id);
      if (numberpad == null) {
        break missingId;
      }
      nu.veldezo.event_core.databinding.IncludeNumberPadBinding binding_numberpad = nu.veldezo.event_core.databinding.IncludeNumberPadBinding.bind(numberpad);
      id = R.id.pinCodePlaceholders;
      android.widget.TextView pinCodePlaceholders = ViewBindings.findChildViewById(rootView, id);
      if (pinCodePlaceholders == null) {
        break missingId;
      }
      id = R.id.statusTextView;
      android.widget.TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }
      return new FragmentSettingsPinCodeBinding((android.widget.LinearLayout) rootView, buttonSettingsPinCodeBack, loader, binding_numberpad, pinCodePlaceholders, statusTextView);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order back button, loader, numberpad, pinCodePlaceholders, statusTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
