package app.ui.layout;

import android.view.View;
import android.widget.TextView;

import events.tracx.courseduduc.R;

/** The views of the tracking map's point-of-interest info (poi_info): its name, details and description. */
public final class PoiInfoBinding {
    public final View rootView;
    public final TextView title;
    public final TextView details;
    public final TextView description;

    private PoiInfoBinding(View root) {
        rootView = root;
        title = root.findViewById(R.id.poi_title);
        details = root.findViewById(R.id.poi_details);
        description = root.findViewById(R.id.poi_description);
    }

    public static PoiInfoBinding bind(View root) {
        return new PoiInfoBinding(root);
    }
}
