package media

import android.net.Uri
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
