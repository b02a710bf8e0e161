/*
 * Glide transformation that centre-crops a bitmap to the drawn width and a height derived from the
 * ratio. The cache key, equals and hashCode depend on the ratio alone.
 */
package transforms

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops a show's picture to its width-to-height ratio (centred), at the width it is shown in. */
class ImageTransform(private val ratio: Float) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (ratio <= 0f) return toTransform
        // The height is outWidth / ratio, truncated and at least 1. For example, width 1080 and
        // ratio 1.5 give 720.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, (outWidth / ratio).toInt().coerceAtLeast(1))
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transforms.ImageTransform/$ratio".toByteArray())
    }

    override fun equals(other: Any?) = other is ImageTransform && other.ratio == ratio

    override fun hashCode() = ratio.hashCode()
}
