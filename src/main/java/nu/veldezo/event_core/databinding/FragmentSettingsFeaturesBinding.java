// Binding of layout fragment_settings_features.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the back button and the RecyclerView of the features screen under a LinearLayout root;
 * bind makes sure both are non-null.
 */
public final class FragmentSettingsFeaturesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nu.veldezo.event_core.components.EventActionButton back;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerSettingsFeatures;

  private FragmentSettingsFeaturesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nu.veldezo.event_core.components.EventActionButton back, @NonNull androidx.recyclerview.widget.RecyclerView recyclerSettingsFeatures) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerSettingsFeatures = recyclerSettingsFeatures;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching.
   */
  @NonNull
  public static FragmentSettingsFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the call returns the layout root
   * itself. When attachToParent is true, the root is added to parent afterwards, which needs
   * parent to be non-null.
   */
  @NonNull
  public static FragmentSettingsFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsFeaturesBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // back is checked before recyclerSettingsFeatures, so when both are missing the message names
    // back.
    missingId: {
      id = R.id.back;
      nu.veldezo.event_core.components.EventActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.recyclerSettingsFeatures;
      androidx.recyclerview.widget.RecyclerView recyclerSettingsFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSettingsFeatures == null) {
        break missingId;
      }
      return new FragmentSettingsFeaturesBinding((android.widget.LinearLayout) rootView, back, recyclerSettingsFeatures);
    }
    // Builds the error text from the resource entry name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
