package app.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The binding of a row with one text (item_mellarel_stats_transition, kind 11): its root and [label]. */
public final class IndicatorBinding implements ViewBinding {
    public final int kind;
    private final View root;
    public final TextView label;

    public IndicatorBinding(int kind, View root, TextView label) {
        this.kind = kind;
        this.root = root;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
