/*
 * Binds a header layout rooted at a ConstraintLayout with a title, a subtitle, an icon, a
 * DonutProgress ring and a profile state button. getRoot returns the root, and the constructor
 * only stores references.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;

public final class ProgressHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final DonutProgress progressDonut;
    public final EventProfileStateButton stateButton;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    // The trailing variant argument is accepted but not stored.
    public ProgressHeaderBinding(
            ConstraintLayout constraintLayout,
            EventProfileStateButton profileStateButton,
            ImageView imageView,
            TextView textView,
            TextView textView2,
            DonutProgress donutProgress,
            int variant) {
        // The two TextView arguments are positional: the first becomes titleText and the second
        // subtitleText. Swapping them compiles but puts each text in the other's place.
        this.rootLayout = constraintLayout;
        this.stateButton = profileStateButton;
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.progressDonut = donutProgress;
    }

}
