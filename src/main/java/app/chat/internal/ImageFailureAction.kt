package app.chat.internal

import failure.Failure
import kotlinx.coroutines.CoroutineScope

/** On the main thread: the downloaded image could not be read. */
class ImageFailureAction(private val onFailure: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onFailure(Failure())
}

/** On the main thread: the image could not be downloaded (no connection, or no image at its url). */
class ImageDownloadFailureAction(private val onFailure: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onFailure(Failure())
}
