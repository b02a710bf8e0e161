package app.ui.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dispatch2.Image;
import app.dispatch2.PreferenceBackupRequest;

import app.ui.layout.EmptyItemBinding;

import theme.AppFlags;

import je.d_2;

import image.ImageRequestTag;

import imaging.ImageRequests;

import request.ImageRequestBuilder;

import settings.SettingsButtonClickHandler;

import util.ImageLoader;

/**
 * Row that shows a remote image, or the item's overlay text as initials when there is no URL.
 */
public final class AvatarRowHolder extends BaseRowHolder
{

    public final EmptyItemBinding binding;

    public AvatarRowHolder(EmptyItemBinding binding, SettingsButtonClickHandler callBack)
    {
        super(binding);
        this.binding = binding;
        ImageLoader.setClickHandler(this, callBack);
        ColorStateList defaultList = AppFlags.getImageTint();
        binding.iconImage.setImageTintList(defaultList);
    }

    @Override
    public void bind(PreferenceBackupRequest item, boolean isLastRow)
    {
        Image image = (Image) item;
        EmptyItemBinding binding = this.binding;

        ((TextView)binding.titleView).setText(image.overlayText);

        final TextView textView = (TextView) binding.titleView;
        d_2.g("initials", textView);
        String imageUrl = image.imageUrl;
        int visibility;
        // Initials and image are exclusive: a URL hides the text, and a null URL shows it.
        if (imageUrl != null)
            visibility = View.GONE;
        else visibility = View.VISIBLE;
        textView.setVisibility(visibility);

        if (imageUrl != null) {
            // The layout must hold an ImageView in the dividerView slot, or this cast throws.
            ImageView imageView = (ImageView) binding.dividerView;
            ImageRequestTag tag = ImageRequests.tagFor("image", imageView);
            ImageRequestBuilder builder = new ImageRequestBuilder(imageView.getContext());
            builder.data = imageUrl;
            ImageRequests.enqueue(builder, imageView, tag);
        }
    }

}
