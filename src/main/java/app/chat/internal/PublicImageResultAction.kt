package app.chat.internal

import entities.PublicImage
import kotlinx.coroutines.CoroutineScope

/** On the main thread: hands the image found under a key (or null) to the caller. */
class PublicImageResultAction(private val onResult: (PublicImage?) -> Unit, private val image: PublicImage?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onResult(image)
}
