// Binding of layout fragment_onboarding_anonymous_name.xml, in the shape the Android Gradle plugin's view binding gives.
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

public final class FragmentOnboardingAnonymousNameBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueButton;

  @NonNull
  public final android.widget.Button generateButton;

  @NonNull
  public final nu.veldezo.shared.components.VeldezoInput nameInput;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentOnboardingAnonymousNameBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton continueButton, @NonNull android.widget.Button generateButton, @NonNull nu.veldezo.shared.components.VeldezoInput nameInput) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.generateButton = generateButton;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAnonymousNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAnonymousNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, because inflate then returns
    // the layout root instead of the parent, and bind needs the root; the view is added by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_anonymous_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAnonymousNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id naming the
    // first view that was not found; the views are checked in the order continueButton,
    // generateButton, nameInput.
    missingId: {
      id = R.id.continueButton;
      com.google.android.material.button.MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.generateButton;
      android.widget.Button generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }
      id = R.id.nameInput;
      nu.veldezo.shared.components.VeldezoInput nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      // Reached only when all three views were found; rootView must itself be a LinearLayout or
      // this cast throws.
      return new FragmentOnboardingAnonymousNameBinding((android.widget.LinearLayout) rootView, continueButton, generateButton, nameInput);
    }
    // For example, a layout without generateButton ends here with id equal to R.id.generateButton,
    // and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
