// Binding of layout replay_controls.xml, in the shape the Android Gradle plugin's view binding gives.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import events.tracx.courseduduc.R;

/**
 * Holds the views of one inflated replay_controls layout, each looked up once by id so callers
 * read fields instead of searching the view tree again; the root is the layout's LinearLayout.
 */
public final class ReplayControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPlayPause;

  @NonNull
  public final Slider seekSlider;

  @NonNull
  public final TextView tvElapsed;

  @NonNull
  public final TextView tvZoomLevel;

  @NonNull
  public final MaterialButton zoomIn;

  @NonNull
  public final MaterialButton zoomOut;

  /**
   * Only bind calls this, after every lookup succeeded, so each field set here is non-null for the
   * binding's whole life.
   */
  private ReplayControlsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPlayPause, @NonNull Slider seekSlider, @NonNull TextView tvElapsed, @NonNull TextView tvZoomLevel, @NonNull MaterialButton zoomIn, @NonNull MaterialButton zoomOut) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.seekSlider = seekSlider;
    this.tvElapsed = tvElapsed;
    this.tvZoomLevel = tvZoomLevel;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root's XML layout params are not resolved against any container
   * until something adds it.
   */
  @NonNull
  public static ReplayControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplayControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached even when attaching, so parent still supplies layout params, then adds the
    // view by hand; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.replay_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child by id in field order; the first lookup that returns null leaves the labelled
   * block, so later ids are never tried. A root that is not a LinearLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static ReplayControlsBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it is exactly the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_play_pause;
      MaterialButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.seek_slider;
      Slider seekSlider = ViewBindings.findChildViewById(rootView, id);
      if (seekSlider == null) {
        break missingId;
      }

      id = R.id.tv_elapsed;
      TextView tvElapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsed == null) {
        break missingId;
      }

      id = R.id.tv_zoom_level;
      TextView tvZoomLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomLevel == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      MaterialButton zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      MaterialButton zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      return new ReplayControlsBinding((LinearLayout) rootView, btnPlayPause, seekSlider, tvElapsed, tvZoomLevel, zoomIn, zoomOut);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
