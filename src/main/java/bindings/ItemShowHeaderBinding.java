package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * One binding for two filter rows (merged), kind says which: 2 item_event_filter_sport (plus/minus
 * icon, root, header, sport list), 1 item_event_filter_distance (header, root, slider, value text).
 */
public final class ItemShowHeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final int kind;
    public final View icon;
    public final View header;
    public final View content;
    public final View value;

    public ItemShowHeaderBinding(LinearLayout root, View a, LinearLayout b, View c, View d, int kind) {
        this.root = root;
        this.kind = kind;
        if (kind == 2) {
            icon = a;
            header = c;
            content = d;
            value = null;
        } else {
            icon = null;
            header = a;
            content = c;
            value = d;
        }
    }

    @Override
    public View getRoot() {
        return root;
    }
}
