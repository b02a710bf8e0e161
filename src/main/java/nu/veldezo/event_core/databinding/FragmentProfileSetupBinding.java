// Binding of layout fragment_profile_setup.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the profile setup screen's views: a page indicator, a ViewPager2 and the setup and skip
 * buttons, each non-null once bind returns.
 */
public final class FragmentProfileSetupBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.rd.PageIndicatorView pageIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final com.google.android.material.button.MaterialButton setupButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton skipButton;

  private FragmentProfileSetupBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.rd.PageIndicatorView pageIndicator, @NonNull androidx.viewpager2.widget.ViewPager2 pager, @NonNull com.google.android.material.button.MaterialButton setupButton, @NonNull com.google.android.material.button.MaterialButton skipButton) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.setupButton = setupButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets it build the root's layout params; the explicit
    // addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so on a break id names the first missing view, checked in
    // the order indicator, pager, setup button, skip button.
    missingId: {
      id = R.id.pageIndicator;
      com.rd.PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      id = R.id.pager;
      androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.setupButton;
      com.google.android.material.button.MaterialButton setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }
      id = R.id.skipButton;
      com.google.android.material.button.MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      // The cast needs the inflated root to be a LinearLayout, otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentProfileSetupBinding((android.widget.LinearLayout) rootView, pageIndicator, pager, setupButton, skipButton);
    }
    // Reached only by a break; the id is converted to its resource name to build the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
