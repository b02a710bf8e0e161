package media

import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import ui.ViewBindings

/**
 * The bytes of the image at [uri], read through the foreground activity's content resolver (a file
 * uri also without one); null when it cannot be read.
 */
fun readImageBytes(uri: Uri): ByteArray? = try {
    val resolver = ViewBindings.currentActivity?.contentResolver
    val stream = if (resolver != null) resolver.openInputStream(uri) else uri.path?.let(::FileInputStream)
    stream?.use { it.readBytes() }
} catch (e: IOException) {
    null
}

/**
 * [bitmap] as JPEG bytes, the body of the profile image upload (the app's `e0_2.o`; written here
 * because Robolectric loads `kotlin.*` classes outside its Android sandbox).
 */
fun toUploadBytes(bitmap: Bitmap): ByteArray = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
