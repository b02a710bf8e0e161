package images

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/** Chat photos on the device: handed to other apps, or copied into the gallery. */
object ImageFiles {
    /** A content Uri other apps may read the photo through (authority: the app's file provider by default). */
    @JvmStatic
    fun createShareUri(context: Context, path: String, authority: String?): Uri =
        FileProvider.getUriForFile(context, authority ?: "${context.packageName}.close.fileprovider", File(path))

    /** Copies the photo into the gallery (Pictures); null when the gallery refuses it. */
    @JvmStatic
    fun saveToGallery(context: Context, path: String): Uri? {
        val file = File(path)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } ?: return null
        return uri
    }
}
