/*
 * Binds a ConstraintLayout-rooted screen made of a RecyclerView, an action button and a footer
 * row. getRoot returns the root, and nothing else is computed.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventActionButton;

public final class RecyclerListBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final EventActionButton actionButton;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerList;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The argument order is root, button, list, footer, which differs from the field order, so
     * callers follow this list rather than the fields.
     */
    public RecyclerListBinding(
            ConstraintLayout constraintLayout,
            EventActionButton button,
            RecyclerView recyclerView,
            LinearLayout footer) {
        this.rootLayout = constraintLayout;
        this.actionButton = button;
        this.recyclerList = recyclerView;
        this.footerLayout = footer;
    }

}
