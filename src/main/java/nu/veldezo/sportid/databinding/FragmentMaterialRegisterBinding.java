// Binding of layout fragment_material_register.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Holds the fragment_material_register layout's FrameLayout root and twenty of its views, each
 * looked up once in bind, so callers reach them as typed, non-null fields instead of calling
 * findViewById.
 */
public final class FragmentMaterialRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final ImageButton backButton;

  /**
   * The birth date is bound from two ids, an EditText and a FrameLayout, and both must exist in
   * the layout.
   */
  @NonNull
  public final EditText birthDateInput;

  @NonNull
  public final FrameLayout birthDateLayout;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText firstNameInput;

  /**
   * Gender and nationality are bound as FrameLayouts with separate TextViews, so unlike the name
   * and email fields they hold no editable text of their own.
   */
  @NonNull
  public final FrameLayout genderInput;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final FrameLayout nationalityInput;

  @NonNull
  public final TextView nationalityText;

  @NonNull
  public final CheckBox newsletterCheckbox;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final EditText passwordInput;

  /**
   * Plain Button and ProgressBar references; the binding sets no visibility or state on them.
   */
  @NonNull
  public final Button registerButton;

  @NonNull
  public final ProgressBar registerProgress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way in is bind, which passes a found view for each parameter. The
   * parameters follow the same alphabetical id order as the fields and the lookups, so a new view
   * needs a field, a parameter and a lookup added in step.
   */
  private FragmentMaterialRegisterBinding(@NonNull FrameLayout rootView, @NonNull CheckBox agreementCheckbox, @NonNull ImageButton backButton, @NonNull EditText birthDateInput, @NonNull FrameLayout birthDateLayout, @NonNull EditText emailInput, @NonNull EditText firstNameInput, @NonNull FrameLayout genderInput, @NonNull TextView genderText, @NonNull EditText lastNameInput, @NonNull FrameLayout nationalityInput, @NonNull TextView nationalityText, @NonNull CheckBox newsletterCheckbox, @NonNull TextView passwordHint, @NonNull EditText passwordInput, @NonNull Button registerButton, @NonNull ProgressBar registerProgress, @NonNull TextView subtitle, @NonNull CheckBox termsCheckbox, @NonNull TextView termsText, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.backButton = backButton;
    this.birthDateInput = birthDateInput;
    this.birthDateLayout = birthDateLayout;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.genderInput = genderInput;
    this.genderText = genderText;
    this.lastNameInput = lastNameInput;
    this.nationalityInput = nationalityInput;
    this.nationalityText = nationalityText;
    this.newsletterCheckbox = newsletterCheckbox;
    this.passwordHint = passwordHint;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
    this.registerProgress = registerProgress;
    this.subtitle = subtitle;
    this.termsCheckbox = termsCheckbox;
    this.termsText = termsText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root is the view bind received, cast to FrameLayout; with attachToParent false it is not
    // yet in any hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentMaterialRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the parent's
    // type; the view is attached on the next line only if asked.
    View root = inflater.inflate(R.layout.fragment_material_register, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views one by one under rootView. The first lookup that finds nothing breaks out
   * of the labelled block to a single throw, and all later lookups are skipped.
   */
  @NonNull
  public static FragmentMaterialRegisterBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by the break, so after the block it holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.agreementCheckbox;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A view with this id but another class fails the cast with ClassCastException rather than
      // reaching the missing-view error.
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.birthDateInput;
      EditText birthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDateInput == null) {
        break missingId;
      }

      id = R.id.birthDateLayout;
      FrameLayout birthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLayout == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.genderInput;
      FrameLayout genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.genderText;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.nationalityInput;
      FrameLayout nationalityInput = ViewBindings.findChildViewById(rootView, id);
      if (nationalityInput == null) {
        break missingId;
      }

      id = R.id.nationalityText;
      TextView nationalityText = ViewBindings.findChildViewById(rootView, id);
      if (nationalityText == null) {
        break missingId;
      }

      id = R.id.newsletterCheckbox;
      CheckBox newsletterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckbox == null) {
        break missingId;
      }

      id = R.id.passwordHint;
      TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerProgress;
      ProgressBar registerProgress = ViewBindings.findChildViewById(rootView, id);
      if (registerProgress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; a root that is not a FrameLayout still
      // fails the cast here.
      return new FragmentMaterialRegisterBinding((FrameLayout) rootView, agreementCheckbox, backButton, birthDateInput, birthDateLayout, emailInput, firstNameInput, genderInput, genderText, lastNameInput, nationalityInput, nationalityText, newsletterCheckbox, passwordHint, passwordInput, registerButton, registerProgress, subtitle, termsCheckbox, termsText, title);
    }
    // getResourceName turns the numeric id into its full name, one ending in "id/title" for the
    // last lookup, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if later ones are missing too, because the
    // block stops at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
