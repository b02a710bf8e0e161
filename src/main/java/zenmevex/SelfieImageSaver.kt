package zenmevex

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import fileutils.createImageFile
import fileutils.uriForFile
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel

private suspend fun URI(model: ZenmeVexViewModel, context: Context, selfie: String) = with(model) {
    prepare()

    val imageRequest = ImageRequest.Builder(context).data(selfie).build()
    val imageLoader = Coil.imageLoader(context)
    // Null when loading fails or there is no drawable; then nothing is saved.
    val imageResult = imageLoader.execute(imageRequest).drawable?.toBitmap()

    // Store the loaded image as a JPEG file and hand its uri over on the main thread
    if (imageResult != null) {
        try {
            val file = createImageFile()
            val stream = FileOutputStream(file)
            // JPEG quality runs 0 to 100; 98 keeps nearly full detail.
            imageResult.compress(Bitmap.CompressFormat.JPEG, 98, stream)
            stream.close()
            val uri = uriForFile(file)
            selfieUri = uri
            withContext(Dispatchers.Main) { onSelfieSaved(uri) }
        } catch (e: Exception) {
            // Failures are only logged, so onSelfieSaved is never called for them.
            Logger.error(e)
        }
    }

    // Runs whether the image was saved, failed to save or never loaded.
    finish()
}

/**
 * Saves the [selfie] (its url or path) for sharing, as the coroutine the selfie actions start (DispatchLambda 5);
 * nothing without a selfie. The last argument is the continuation slot of the compiled form, unused.
 */
class SelfieImageSaver(
    private val model: ZenmeVexViewModel,
    private val context: Context,
    private val selfie: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.shareContext = context.applicationContext
        URI(model, context, selfie ?: return)
    }
}
