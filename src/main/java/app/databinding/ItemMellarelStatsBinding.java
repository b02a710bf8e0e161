/*
 * Holds the four views of one stats row (a LinearLayoutCompat root, two text views and an icon),
 * so code filling the row reads them as fields instead of looking each one up.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** The binding of item_mellarel_stats, as MellaRelStatsAdapter builds it. */
public final class ItemMellarelStatsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TextView distance;
    public final TextView duration;
    public final ImageView icon;

    public ItemMellarelStatsBinding(LinearLayoutCompat rootView, TextView distance, TextView duration, ImageView icon) {
        this.rootView = rootView;
        this.distance = distance;
        this.duration = duration;
        this.icon = icon;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        // Returns the root passed to the constructor, unchanged; the three child fields are
        // likewise set once there and never reassigned.
        return rootView;
    }
}
