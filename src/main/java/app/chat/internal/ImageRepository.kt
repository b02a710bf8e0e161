package app.chat.internal

import android.app.Application
import app.chat.dao.ImageDao
import app.chat.dao.ImageFileDao
import com.garnoro.close.api.facade.ImageApiFacade
import java.io.File

/**
 * The chat's images: those the backend serves at a URL (images), those kept on the device (files) and
 * the photos of chat messages, fetched once into the cache folder. Blocking: call off the main thread.
 */
class ImageRepository(
    private val application: Application,
    @JvmField val images: ImageDao,
    @JvmField val files: ImageFileDao,
    private val imageApiFacade: ImageApiFacade,
) {
    /** The photo of a sent message as a cached JPEG file; a queued message's url is already its file. */
    fun getImageFile(messageUuid: String, url: String?): File {
        if (url != null && File(url).isFile) return File(url)
        val file = File(File(application.cacheDir, "close_images").apply { mkdirs() }, "$messageUuid.jpg")
        if (!file.isFile) file.writeBytes(imageApiFacade.getImage(messageUuid))
        return file
    }
}
