package imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey
import model.ImageInfo
import types.CornerType
import util.CornerTransformation

/** Loads chat images into their views. */
object ImageLoader {
    /** Loads [image] cropped to the view, with the [corners] rounded by [radius] pixels. */
    @JvmStatic
    fun loadRoundedImage(
        context: Context,
        view: ImageView,
        image: ImageInfo,
        corners: CornerType,
        radius: Int,
        priority: Priority,
        listener: RequestListener<Drawable>?,
    ) {
        val rounded = CornerTransformation(radius, corners)
        Glide.with(context)
            .load(image.url)
            .signature(ObjectKey(image.signature))
            .priority(priority)
            .transform(MultiTransformation(CenterCrop(), rounded))
            .listener(listener)
            .into(view)
    }

    /** Whether a card's text is there to show. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
