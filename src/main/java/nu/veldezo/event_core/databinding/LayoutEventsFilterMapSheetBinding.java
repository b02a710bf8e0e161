// Binding of layout layout_events_filter_map_sheet.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Binds layout_events_filter_map_sheet: a LinearLayout root holding two RecyclerViews, eventList
 * and presetList, and a nested LinearLayout, peekContent.
 */
public final class LayoutEventsFilterMapSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView eventList;

  /**
   * A LinearLayout inside the root and a different object from rootView. getRoot never returns it.
   */
  @NonNull
  public final android.widget.LinearLayout peekContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView presetList;

  private LayoutEventsFilterMapSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView eventList, @NonNull android.widget.LinearLayout peekContent, @NonNull androidx.recyclerview.widget.RecyclerView presetList) {
    this.rootView = rootView;
    this.eventList = eventList;
    this.peekContent = peekContent;
    this.presetList = presetList;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventsFilterMapSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventsFilterMapSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that root is the layout's own LinearLayout for bind to cast.
    View root = inflater.inflate(R.layout.layout_events_filter_map_sheet, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventsFilterMapSheetBinding bind(@NonNull View rootView) {
    int id;
    // Checks event_list, peek_content and preset_list in that order. The first absent view breaks
    // out with id holding its ID, and the rest go unchecked.
    missingId: {
      id = R.id.event_list;
      androidx.recyclerview.widget.RecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.peek_content;
      // findChildViewById skips rootView itself, so peek_content has to be a descendant of the
      // root and cannot be the root's own ID.
      android.widget.LinearLayout peekContent = ViewBindings.findChildViewById(rootView, id);
      if (peekContent == null) {
        break missingId;
      }

      id = R.id.preset_list;
      androidx.recyclerview.widget.RecyclerView presetList = ViewBindings.findChildViewById(rootView, id);
      if (presetList == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, as inflate produces.
      return new LayoutEventsFilterMapSheetBinding((android.widget.LinearLayout) rootView, eventList, peekContent, presetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
