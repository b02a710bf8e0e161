// Binding of layout fragment_profile_setup_share_profile.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the share-profile setup screen's clipboard and skip buttons and its three text views, each
 * non-null once bind returns.
 */
public final class FragmentProfileSetupShareProfileBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonClipboard;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonSkip;

  @NonNull
  public final android.widget.TextView codeHeader;

  @NonNull
  public final android.widget.TextView descriptionParagraph;

  @NonNull
  public final android.widget.TextView pinFlow;

  private FragmentProfileSetupShareProfileBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton buttonClipboard, @NonNull com.google.android.material.button.MaterialButton buttonSkip, @NonNull android.widget.TextView codeHeader, @NonNull android.widget.TextView descriptionParagraph, @NonNull android.widget.TextView pinFlow) {
    this.rootView = rootView;
    this.buttonClipboard = buttonClipboard;
    this.buttonSkip = buttonSkip;
    this.codeHeader = codeHeader;
    this.descriptionParagraph = descriptionParagraph;
    this.pinFlow = pinFlow;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupShareProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root's layout_ attributes are ignored and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupShareProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params during inflation; the explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_setup_share_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupShareProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each stores its id first; a break therefore leaves id at the
    // first missing view, and no later view is searched. For example, if codeHeader and pinFlow
    // were both absent, the error names codeHeader.
    missingId: {
      id = R.id.buttonClipboard;
      com.google.android.material.button.MaterialButton buttonClipboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonClipboard == null) {
        break missingId;
      }
      id = R.id.buttonSkip;
      com.google.android.material.button.MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }
      id = R.id.codeHeader;
      android.widget.TextView codeHeader = ViewBindings.findChildViewById(rootView, id);
      if (codeHeader == null) {
        break missingId;
      }
      id = R.id.descriptionParagraph;
      android.widget.TextView descriptionParagraph = ViewBindings.findChildViewById(rootView, id);
      if (descriptionParagraph == null) {
        break missingId;
      }
      id = R.id.pinFlow;
      android.widget.TextView pinFlow = ViewBindings.findChildViewById(rootView, id);
      if (pinFlow == null) {
        break missingId;
      }
      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other type.
      return new FragmentProfileSetupShareProfileBinding((android.widget.LinearLayout) rootView, buttonClipboard, buttonSkip, codeHeader, descriptionParagraph, pinFlow);
    }
    // Only a break reaches here; the failing id becomes its resource name and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
