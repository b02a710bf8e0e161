package app.chat.internal

import android.app.Application
import app.chat.dao.ImageDao
import app.chat.dao.ImageFileDao
import com.garnoro.close.api.facade.ImageApiFacade
import com.garnoro.close.model.transfer.ImageData
import entities.PublicImage
import failure.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.IOException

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
        if (!file.isFile) file.writeBytes(if (url != null && url.startsWith("http")) download(url) else imageApiFacade.getImage(messageUuid))
        return file
    }

    /** The image the backend serves at [url] (ImageDownloader); a failed download throws. */
    private fun download(url: String): ByteArray {
        var data: ImageData? = null
        var failure: Any? = null
        runBlocking(Dispatchers.IO) {
            ImageDownloader(PublicImage().apply { this.url = url }, { data = it }, { failure = it }).invoke(this)
        }
        return data?.bytes ?: throw IOException("Could not download $url", (failure as? Failure)?.cause)
    }
}
