// Binding of layout fragment_newsletter_bottom_sheet.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import events.tracx.courseduduc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds fragment_newsletter_bottom_sheet: a FrameLayout root holding a text-input field, two
 * Material buttons, two text views, a LinearLayout and a FrameLayout, all resolved once by bind.
 */
public final class FragmentNewsletterBottomSheetBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonNotNow;
  /**
   * This is the TextInputLayout wrapper and not its EditText. Entered text is read through the
   * wrapper, for example via getEditText().
   */
  @NonNull
  public final TextInputLayout emailTextField;
  @NonNull
  public final LinearLayout layoutViews;
  @NonNull
  public final FrameLayout loadingContainer;
  @NonNull
  public final TextView personName;
  @NonNull
  public final MaterialButton signUpButton;
  @NonNull
  public final TextView titleView;

  /**
   * The argument order in bind must match this list. The two MaterialButtons and the two TextViews
   * could be swapped without a compile error.
   */
  private FragmentNewsletterBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton buttonNotNow, @NonNull TextInputLayout emailTextField, @NonNull LinearLayout layoutViews, @NonNull FrameLayout loadingContainer, @NonNull TextView personName, @NonNull MaterialButton signUpButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonNotNow = buttonNotNow;
    this.emailTextField = emailTextField;
    this.layoutViews = layoutViews;
    this.loadingContainer = loadingContainer;
    this.personName = personName;
    this.signUpButton = signUpButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsletterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsletterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lets the inflater compute the root's layout params. Adding the root to the
    // parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_newsletter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsletterBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There are seven lookups, each preceded by an assignment to id. A break therefore leaves id
    // naming the first view that was not found.
    missingId: {
      // The first check. If button_not_now is missing, none of the other six views are searched
      // for.
      id = R.id.button_not_now;
      MaterialButton buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.email_text_field;
      // The cast to TextInputLayout happens at assignment. A view with this ID of another class
      // throws ClassCastException instead of breaking.
      TextInputLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.layout_views;
      LinearLayout layoutViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutViews == null) {
        break missingId;
      }

      id = R.id.loading_container;
      // findChildViewById searches all descendants of the root but not the root itself, so this
      // FrameLayout must be a child and cannot be the FrameLayout root.
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      // This is the last check. Once it passes, every @NonNull field of the new binding is
      // guaranteed non-null.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all seven
      // lookups have succeeded.
      return new FragmentNewsletterBottomSheetBinding((FrameLayout) rootView, buttonNotNow, emailTextField, layoutViews, loadingContainer, personName, signUpButton, titleView);
    }
    // The message is built from the resource name of id. For example, a missing sign_up_button is
    // reported under its package:id/sign_up_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
