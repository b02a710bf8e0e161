/*
 * Downloads an image's bytes from its URL on the calling coroutine, wraps them with the name,
 * width and height into ImageData, and passes that to onSuccess on whatever dispatcher called it.
 * If reading fails, including an exception thrown by onSuccess, ImageFailureAction runs on
 * Dispatchers.Main. If opening the connection fails, ImageDownloadFailureAction runs instead. Both
 * failure actions receive onFailure.
 */
package app.chat.internal

import com.garnoro.close.model.transfer.ImageData
import entities.PublicImage as ImageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.net.URL

class ImageDownloader(
    private val stream: ImageInfo,
    private val onSuccess: (ImageData) -> Unit,
    private val onFailure: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val inputStream = URL(stream.url).openConnection().inputStream
            try {
                val bytes = inputStream.readBytes()
                val imageData = ImageData(stream.name, stream.width, stream.height, bytes)
                onSuccess.invoke(imageData)
            } catch (e: Exception) {
                Logger.log("Could not download url publicImage.url:${stream.url}")
                withContext(Dispatchers.Main, ImageFailureAction(onFailure))
            } finally {
                // The stream is closed in finally, so it is released whether reading succeeded or
                // failed.
                inputStream.close()
            }
        } catch (e: Exception) {
            Logger.log("Could not download url publicImage.url:${stream.url}")
            withContext(Dispatchers.Main, ImageDownloadFailureAction(onFailure))
        }
    }
}
