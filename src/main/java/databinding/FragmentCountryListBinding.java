// Binding of layout fragment_country_list.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Gives typed access to the button and RecyclerView of fragment_country_list. The root
 * LinearLayout is exposed twice: through getRoot and as rootLayout.
 */
public final class FragmentCountryListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button actionButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;

  /**
   * This is the same object getRoot returns, because bind fills it from the root view and not from
   * a lookup.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Only bind calls this, and only after both child lookups have succeeded.
   */
  private FragmentCountryListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button actionButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerList, @NonNull android.widget.LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerList = recyclerList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here so that the returned view is the layout root and not
    // the parent. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing, the first one in this order
      // is the one reported.
      id = R.id.action_button;
      android.widget.Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      androidx.recyclerview.widget.RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // This is taken by cast, not by lookup, because ViewBindings.findChildViewById searches only
      // below the root and never returns the root itself.
      android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) rootView;
      return new FragmentCountryListBinding((android.widget.LinearLayout) rootView, actionButton, recyclerList, rootLayout);
    }
    // This is reached only through a break, with id left at the lookup that failed. For example,
    // it reports recycler_list when action_button was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
