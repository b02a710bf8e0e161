package app.chat.internal

import android.app.Application
import android.graphics.BitmapFactory
import com.garnoro.close.api.facade.ImageApiFacade
import entities.PublicImage
import failure.Failure
import images.ImageKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.ImageInfo
import types.ImageType

/**
 * The chat's images as the screens ask for them: a queued photo is stored under its queue item's key
 * and loaded back from there (ImageRepository's public_image); the message photos are ImageRepository's.
 */
class ImageService(
    private val application: Application,
    private val imageApiFacade: ImageApiFacade,
    private val imageRepository: ImageRepository,
) {
    /** Stores the photo (JPEG file) of queue item [id] under its key. Blocking: call off the main thread. */
    fun saveQueuePhoto(id: Long, path: String) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        imageRepository.images.insert(PublicImage().apply {
            imageKey = ImageKey(ImageType.QUEUE_ITEM.name, id)
            url = path
            width = bounds.outWidth.coerceAtLeast(0)
            height = bounds.outHeight.coerceAtLeast(0)
            format = "jpeg"
        })
    }

    /** Loads the image stored under [key]; on the main thread [success] gets it, or [failure] when none is stored. */
    fun loadImage(key: ImageKey, success: (ImageKey, Any?) -> Unit, failure: (ImageKey, Any?) -> Unit) {
        val onSuccess = ResultForwarder(success, key, 1)
        val onFailure = ResultForwarder(failure, key, 0)
        GlobalScope.launch(Dispatchers.IO, block = PublicImageFetcher(imageRepository, key) { image ->
            if (image == null) onFailure(Failure())
            else onSuccess(ImageInfo(image.url, image.url, image.width.toLong(), image.height.toLong()))
        })
    }
}
