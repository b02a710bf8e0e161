/*
 * Forwards one value to callback together with a fixed image key, casting it according to kind: 0
 * expects a Failure, any other kind expects a nullable FetchResult.
 */
package app.chat.internal

import model.ImageInfo as FetchResult
import failure.Failure
import images.ImageKey

class ResultForwarder(
    private val callback: (ImageKey, Any?) -> Unit,
    private val key: ImageKey,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val failure = value as Failure
                callback.invoke(key, failure)
            }
            else -> {
                callback.invoke(key, value as FetchResult?)
            }
        }
    }
}
