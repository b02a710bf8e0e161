/*
 * Looks up an image by key in the repository's image store on the calling coroutine, then switches
 * to Dispatchers.Main to deliver the possibly null result through PublicImageResultAction.
 */
package app.chat.internal

import entities.PublicImage as ImageInfo
import images.ImageKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PublicImageFetcher(
    private val repository: ImageRepository,
    private val key: ImageKey,
    private val onResult: (ImageInfo?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pro = repository.images.find(key)
        withContext(Dispatchers.Main, PublicImageResultAction(onResult, pro))
    }
}
