/*
 * Binds a layout whose root is a CardView and which also holds a second CardView, a title, a
 * subtitle and an icon. getRoot returns the first card.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {

    public final CardView rootCard;
    public final CardView secondCard;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView titleText;

    @Override
    public View getRoot() {
        return rootCard;
    }

    // The trailing variant argument is accepted but not stored.
    public CardPairBinding(
            CardView cardView,
            TextView subtitleText,
            ImageView iconImage,
            CardView secondCard,
            TextView titleText,
            int variant) {
        // Both CardView arguments share a type: the first becomes the root that getRoot returns,
        // and the fourth becomes secondCard. A swapped call compiles and changes the root.
        this.rootCard = cardView;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.secondCard = secondCard;
        this.titleText = titleText;
    }

}
