package model

import java.util.Date

/**
 * A chat image: a photo on the device (path) or one to load (url), with its size in pixels, when it
 * last changed and the signature its cached copy is kept under.
 */
class ImageInfo @JvmOverloads constructor(
    @JvmField val path: String?,
    @JvmField val url: String? = path,
    @JvmField val width: Long = 0,
    @JvmField val height: Long = 0,
    @JvmField val updatedAt: Date? = null,
    @JvmField val signature: String = updatedAt?.time?.toString() ?: url.orEmpty(),
) {
    /** Width to height (0 while the size is unknown). */
    val ratio: Float get() = if (width > 0 && height > 0) width.toFloat() / height else 0f

    /** The key its cached copy is kept under (the survey card's name for the signature). */
    val rotation: String get() = signature

    @JvmField
    val cacheKey: String = signature

    /** Where to load it from, and its size in pixels (null while unknown). */
    val resourceUri: String? get() = url
    val imageDimension: android.util.Size? get() = if (width > 0 && height > 0) android.util.Size(width.toInt(), height.toInt()) else null
}
