package app.chat.internal

import android.app.Application
import com.garnoro.close.api.facade.ImageApiFacade
import java.io.File

/**
 * Photos of chat messages, fetched once into the cache folder. Blocking: call off the main thread.
 */
class ImageService(private val application: Application, private val imageApiFacade: ImageApiFacade) {

    /** The photo of a sent message as a cached JPEG file; a queued message's url is already its file. */
    fun getImageFile(messageUuid: String, url: String?): File {
        if (url != null && File(url).isFile) return File(url)
        val file = File(File(application.cacheDir, "close_images").apply { mkdirs() }, "$messageUuid.jpg")
        if (!file.isFile) file.writeBytes(imageApiFacade.getImage(messageUuid))
        return file
    }
}
