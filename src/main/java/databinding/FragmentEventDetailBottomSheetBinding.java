// Binding of layout fragment_event_detail_bottom_sheet.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Binds fragment_event_detail_bottom_sheet: back, close and share buttons, the name and
 * description texts, three RecyclerViews, a divider view and a FrameLayout, all under a
 * LinearLayout root that is also exposed as contentLayout.
 */
public final class FragmentEventDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button backButton;

  @NonNull
  public final android.widget.Button closeButton;

  /**
   * This is not a separate child. bind sets it to the root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView eventDescription;

  @NonNull
  public final android.widget.TextView eventName;

  /**
   * Typed as a plain View, so any view class that carries this ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final android.view.View footerDivider;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView footerList;

  @NonNull
  public final android.widget.FrameLayout fragmentHost;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listFirst;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listSecond;

  @NonNull
  public final android.widget.Button shareButton;

  /**
   * There are eleven view parameters besides the root, and bind must pass them in exactly this
   * order. Adjacent parameters share types (three Buttons, two TextViews, three RecyclerViews), so
   * a swap would still compile.
   */
  private FragmentEventDetailBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button backButton, @NonNull android.widget.Button closeButton, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView eventDescription, @NonNull android.widget.TextView eventName, @NonNull android.view.View footerDivider, @NonNull androidx.recyclerview.widget.RecyclerView footerList, @NonNull android.widget.FrameLayout fragmentHost, @NonNull androidx.recyclerview.widget.RecyclerView listFirst, @NonNull androidx.recyclerview.widget.RecyclerView listSecond, @NonNull android.widget.Button shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.eventDescription = eventDescription;
    this.eventName = eventName;
    this.footerDivider = footerDivider;
    this.footerList = footerList;
    this.fragmentHost = fragmentHost;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false to the inflater so that the returned view is always the
    // sheet's own root. Attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.fragment_event_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBottomSheetBinding bind(@NonNull View rootView) {
    // The labeled block lets each of the ten failed lookups break to one shared throw, instead of
    // repeating the throw ten times.
    int id;
    missingId: {
      id = R.id.back_button;
      android.widget.Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      android.widget.Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // contentLayout has no lookup and cannot fail, so it is placed between lookups without
      // changing id. It can never be the view named in the error.
      android.widget.LinearLayout contentLayout = (android.widget.LinearLayout) rootView;
      id = R.id.event_description;
      android.widget.TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_name;
      android.widget.TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      // Any view class passes this lookup because the target type is View, so only a missing ID
      // breaks here.
      android.view.View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footer_list;
      androidx.recyclerview.widget.RecyclerView footerList = ViewBindings.findChildViewById(rootView, id);
      if (footerList == null) {
        break missingId;
      }

      id = R.id.fragment_host;
      // Like every lookup in this method, this searches the whole subtree below the root, so a
      // view nested at any depth is found.
      android.widget.FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      id = R.id.list_first;
      androidx.recyclerview.widget.RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = R.id.list_second;
      androidx.recyclerview.widget.RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = R.id.share_button;
      android.widget.Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // contentLayout and the root argument are the same object, so the binding holds the root
      // under two names.
      return new FragmentEventDetailBottomSheetBinding((android.widget.LinearLayout) rootView, backButton, closeButton, contentLayout, eventDescription, eventName, footerDivider, footerList, fragmentHost, listFirst, listSecond, shareButton);
    }
    // The message names only the first missing ID in lookup order; any later missing views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
