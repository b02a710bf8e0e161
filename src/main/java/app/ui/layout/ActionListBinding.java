/*
 * Holds direct references to the views of one inflated layout rooted at a LinearLayout: a list, a
 * footer row, a text button, an action button and a progress bar. The constructor only stores what
 * it is given, and getRoot hands back the root so callers can attach or return it.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventActionTextButton;
import nu.veldezo.event_core.components.EventButton;

public final class ActionListBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerList;
    public final EventActionTextButton textButton;

    public final ProgressBar progressBar;
    public final EventButton actionButton;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Arguments are matched by position, and both LinearLayout parameters share a type, so passing
     * the footer first would still compile and make getRoot return the footer.
     */
    public ActionListBinding(
            LinearLayout linearLayout,
            EventButton button,
            ProgressBar progress,
            RecyclerView recyclerView,
            EventActionTextButton textButton,
            LinearLayout footer) {
        this.rootLayout = linearLayout;
        this.actionButton = button;
        this.progressBar = progress;
        this.recyclerList = recyclerView;
        this.textButton = textButton;
        this.footerLayout = footer;
    }

}
