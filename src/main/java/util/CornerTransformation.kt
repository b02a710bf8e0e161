/*
 * Glide transformation that rounds selected corners of a bitmap. transform maps each corner type
 * to the four radii for roundedCorners. The cache key, equals and hashCode combine radius and
 * corner type, so differently rounded versions are cached apart.
 */
package util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import types.CornerType
import java.security.MessageDigest

/** Rounds the corners of a chat card's picture that its CornerType names, by the given radius in pixels. */
class CornerTransformation(private val radius: Int, private val cornerType: CornerType) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = radius.toFloat()
        // The when has no else branch, so a new CornerType entry needs its own branch here before
        // this compiles.
        return when (cornerType) {
            // roundedCorners takes radii as top-left, top-right, bottom-right, bottom-left, so
            // LEFT sets the first and last and TOP_LEFT only the first.
            CornerType.ALL -> TransformationUtils.roundedCorners(pool, toTransform, r, r, r, r)
            CornerType.TOP -> TransformationUtils.roundedCorners(pool, toTransform, r, r, 0f, 0f)
            CornerType.BOTTOM -> TransformationUtils.roundedCorners(pool, toTransform, 0f, 0f, r, r)
            CornerType.LEFT -> TransformationUtils.roundedCorners(pool, toTransform, r, 0f, 0f, r)
            CornerType.TOP_LEFT -> TransformationUtils.roundedCorners(pool, toTransform, r, 0f, 0f, 0f)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("util.CornerTransformation/$radius/$cornerType".toByteArray())
    }

    override fun equals(other: Any?) = other is CornerTransformation && other.radius == radius && other.cornerType == cornerType

    override fun hashCode() = radius * 31 + cornerType.hashCode()
}
