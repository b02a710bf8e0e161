package app.chat.internal

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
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

    /** Copies the photo into the gallery (Pictures) and returns its content Uri. */
    fun saveToGallery(file: File): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = application.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("Gallery refused the photo")
        resolver.openOutputStream(uri).use { out -> file.inputStream().use { it.copyTo(out!!) } }
        return uri
    }
}
