/*
 * Binds an image settings row. When the item carries an image URL, Coil loads it into the
 * ImageView in the button slot and the overlay-text view is hidden. Without a URL, the overlay
 * text shows, and any earlier request is cancelled and its picture cleared. The constructor wires
 * the click handler and the image tint once per holder.
 */
package app.ui.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dispatch2.Image;
import app.dispatch2.SettingsItem;

import app.ui.layout.EmptyItemBinding;

import app.flags.AppFlags;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;

import coil.request.ImageRequest;


import settings.SettingsButtonClickHandler;

import views.ImageLoader;

public final class AvatarRowHolder extends BaseRowHolder
{

    public final EmptyItemBinding binding;

    public AvatarRowHolder(EmptyItemBinding binding, SettingsButtonClickHandler callBack)
    {
        super(binding);
        this.binding = binding;
        ImageLoader.bind(this, callBack);
        ColorStateList defaultList = AppFlags.getImageTint();
        binding.icon.setImageTintList(defaultList);
    }

    @Override
    public void bind(SettingsItem item, boolean isLastRow)
    {
        // Throws ClassCastException if any item other than an Image is bound here.
        Image image = (Image) item;
        EmptyItemBinding binding = this.binding;

        ((TextView)binding.title).setText(image.overlayText);

        final TextView textView = (TextView) binding.title;
        // Throws a NullPointerException naming initials if the binding has no title view.
        Intrinsics.checkNotNullExpressionValue(textView, "initials");
        String imageUrl = image.imageUrl;
        // Exactly one of text and picture shows: a URL hides the overlay text, and a null URL
        // shows it.
        int visibility;
        if (imageUrl != null)
            visibility = View.GONE;
        else visibility = View.VISIBLE;
        textView.setVisibility(visibility);

        if (imageUrl != null) {
            // The layout must hold an ImageView in the button slot, or this cast throws.
            ImageView imageView = (ImageView) binding.button;
            // Targeting the ImageView lets Coil cancel an earlier request on the same view when
            // this row is rebound to another item.
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data(imageUrl).target(imageView);
            Coil.imageLoader(imageView.getContext()).enqueue(builder.build());
        } else {
            // No URL: cancel a previous item's pending request and drop its picture.
            ImageView imageView = (ImageView) binding.button;
            coil.util.CoilUtils.dispose(imageView);
            imageView.setImageDrawable(null);
        }
    }

}
