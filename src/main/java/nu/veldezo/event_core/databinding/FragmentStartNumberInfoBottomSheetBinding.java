// Binding of layout fragment_start_number_info_bottom_sheet.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the bottom sheet's root LinearLayout and its info text; container and rootView refer to
 * the same LinearLayout.
 */
public final class FragmentStartNumberInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TextView infoText;

  private FragmentStartNumberInfoBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.container = container;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartNumberInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the sheet's own root. When
   * attachToParent is true, the root is added to parent afterwards, and parent must then not be
   * null.
   */
  @NonNull
  public static FragmentStartNumberInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_number_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartNumberInfoBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // info_text is the only child looked up, so it is the only id that can appear in the missing
      // view message.
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself: both constructor arguments get
      // the same object, and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;
      return new FragmentStartNumberInfoBottomSheetBinding((LinearLayout) rootView, container, infoText);
    }
    // Reached only when info_text is absent; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
