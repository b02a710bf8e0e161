// Binding of layout fragment_veldezo_register.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import nu.veldezo.shared.components.VeldezoInput;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Holds the fragment_veldezo_register layout's FrameLayout root and sixteen of its views, found
 * once in bind; seven of the form fields are VeldezoInput containers rather than bare EditTexts.
 */
public final class FragmentVeldezoRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox autoJoin;

  @NonNull
  public final CheckBox consent;

  /**
   * Typed as VeldezoInput, so the text box is reached through its editText property, which is the
   * input's first child as declared in the layout.
   */
  @NonNull
  public final VeldezoInput dateOfBirth;

  @NonNull
  public final VeldezoInput email;

  @NonNull
  public final VeldezoInput firstName;

  @NonNull
  public final VeldezoInput gender;

  @NonNull
  public final VeldezoInput lastName;

  @NonNull
  public final VeldezoInput nationality;

  @NonNull
  public final CheckBox newsletter;

  /**
   * The password is bound as a VeldezoInput like the other form fields, not as its own view class.
   */
  @NonNull
  public final VeldezoInput password;

  @NonNull
  public final TextView privacyTerms;

  /**
   * profileImage is required too: a layout without it makes bind throw.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it passes the views in the same alphabetical id order as
   * the fields.
   */
  private FragmentVeldezoRegisterBinding(@NonNull FrameLayout rootView, @NonNull CheckBox autoJoin, @NonNull CheckBox consent, @NonNull VeldezoInput dateOfBirth, @NonNull VeldezoInput email, @NonNull VeldezoInput firstName, @NonNull VeldezoInput gender, @NonNull VeldezoInput lastName, @NonNull VeldezoInput nationality, @NonNull CheckBox newsletter, @NonNull VeldezoInput password, @NonNull TextView privacyTerms, @NonNull ImageView profileImage, @NonNull ProgressBar progress, @NonNull Button registerButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoJoin = autoJoin;
    this.consent = consent;
    this.dateOfBirth = dateOfBirth;
    this.email = email;
    this.firstName = firstName;
    this.gender = gender;
    this.lastName = lastName;
    this.nationality = nationality;
    this.newsletter = newsletter;
    this.password = password;
    this.privacyTerms = privacyTerms;
    this.profileImage = profileImage;
    this.progress = progress;
    this.registerButton = registerButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVeldezoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVeldezoRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches by itself; attaching happens on the next line only when asked,
    // and with a null parent that line throws.
    View root = inflater.inflate(R.layout.fragment_veldezo_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id with no view and throws for it. On success every field is non-null,
   * which the NonNull marks rely on.
   */
  @NonNull
  public static FragmentVeldezoRegisterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.autoJoin;
      // The lookup searches only below the root; a found view of another class fails the
      // assignment cast instead of reaching the missing-view throw.
      CheckBox autoJoin = ViewBindings.findChildViewById(rootView, id);
      if (autoJoin == null) {
        break missingId;
      }

      id = R.id.consent;
      CheckBox consent = ViewBindings.findChildViewById(rootView, id);
      if (consent == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      // A dateOfBirth view that is not a VeldezoInput, such as a plain EditText with that id,
      // throws ClassCastException here.
      VeldezoInput dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.email;
      VeldezoInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstName;
      VeldezoInput firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender;
      VeldezoInput gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.lastName;
      VeldezoInput lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.nationality;
      VeldezoInput nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.newsletter;
      CheckBox newsletter = ViewBindings.findChildViewById(rootView, id);
      if (newsletter == null) {
        break missingId;
      }

      id = R.id.password;
      VeldezoInput password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.privacyTerms;
      TextView privacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (privacyTerms == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // subtitle, title and registerButton share their id names with fragment_material_register,
      // so they resolve to the same R.id values, but each lookup still searches only this root.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root itself must be a FrameLayout
      // for the cast.
      return new FragmentVeldezoRegisterBinding((FrameLayout) rootView, autoJoin, consent, dateOfBirth, email, firstName, gender, lastName, nationality, newsletter, password, privacyTerms, profileImage, progress, registerButton, subtitle, title);
    }
    // The resource name, rather than the number, makes the message show which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Later ids are not checked once one is missing, so fixing one missing view can reveal the
    // next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
