/*
 * Binds a LinearLayout-rooted panel with an input field, a primary action button, a secondary
 * button, a progress bar and a content layout. The constructor stores each view, and getRoot
 * returns the root.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.components.EventInput;

public final class InputActionPanelBinding implements ViewBinding {

    public final LinearLayout contentLayout;
    public final LinearLayout rootLayout;
    public final EventButton secondaryButton;
    public final EventActionButton primaryButton;
    public final ProgressBar progressBar;
    public final EventInput inputField;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Arguments are positional. The first LinearLayout becomes the root and the third becomes
     * contentLayout, so keeping their order decides what getRoot returns.
     */
    public InputActionPanelBinding(
            LinearLayout root,
            EventActionButton button,
            LinearLayout content,
            EventInput input,
            ProgressBar progress,
            EventButton button2) {
        this.rootLayout = root;
        this.primaryButton = button;
        this.contentLayout = content;
        this.inputField = input;
        this.progressBar = progress;
        this.secondaryButton = button2;
    }

}
