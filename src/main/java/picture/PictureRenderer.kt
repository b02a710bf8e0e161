/*
 * Records the content drawn by this node into an Android Picture. drawPicture adds a cache-draw
 * node as a delegate. Its draw callback records the content into the picture, paints that picture
 * onto the real canvas and signals completion. drawPicture suspends until that signal arrives and
 * then removes the node. onAttach starts one capture in the node's coroutine scope.
 */
package picture

import android.graphics.Picture
import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.DelegatingNode
import capture.CaptureController
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PictureRenderer(controller: CaptureController) : DelegatingNode() {
    val controllerFlow = MutableStateFlow(controller)

    /**
     * Capture as Android Picture
     */
    suspend fun capturePicture() = Picture().also { drawPicture(it) }

    suspend fun drawPicture(picture: Picture) {
        val completable = CompletableDeferred<Unit>()
        // A draw node is attached only until the next draw pass has been recorded into the picture.
        val node = delegate(
            CacheDrawModifierNode {
                // The size is read when the cache is built and truncated to whole pixels, so a
                // size of 100.7 by 50.2 records a 100 by 50 picture.
                val width = size.width.toInt()
                val height = size.height.toInt()
                onDrawWithContent {
                    val pictureCanvas = Canvas(picture.beginRecording(width, height))
                    draw(this, layoutDirection, pictureCanvas, size) {
                        this@onDrawWithContent.drawContent()
                    }
                    picture.endRecording()
                    drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                    completable.complete(Unit)
                }
            }
        )
        completable.await()
        undelegate(node)
    }

    override fun onAttach() {
        coroutineScope.launch { capturePicture() }
    }
}
