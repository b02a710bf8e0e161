/*
 * Builds a point-of-interest marker view from the poi_marker layout and exposes its pin and icon
 * images under a FrameLayout root.
 */
package app.ui.marker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import events.tracx.courseduduc.R;

/** The views of layout poi_marker: a point of interest's pin and its icon on the tracking map. */
public final class PoiMarkerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView pinImage;
    public final ImageView iconImage;

    private PoiMarkerBinding(View root) {
        rootView = (FrameLayout) root;
        pinImage = root.findViewById(R.id.pin_image);
        iconImage = root.findViewById(R.id.icon_image);
    }

    /**
     * Inflates with no parent, so the new view is detached and the layout_ attributes on its XML
     * root are ignored.
     */
    public static PoiMarkerBinding inflate(LayoutInflater inflater) {
        return new PoiMarkerBinding(inflater.inflate(R.layout.poi_marker, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
