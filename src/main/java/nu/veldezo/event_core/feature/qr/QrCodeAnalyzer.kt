package nu.veldezo.event_core.feature.qr

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.Executor

/**
 * Reads QR codes from the camera's frames: the text of a readable code goes to [onScanned] on
 * [callbackExecutor]; a frame without one is dropped.
 */
class QrCodeAnalyzer(
    private val callbackExecutor: Executor,
    private val onScanned: (String) -> Unit,
) : ImageAnalysis.Analyzer {

    private val reader = QRCodeReader()

    override fun analyze(image: ImageProxy) {
        image.use {
            // The first plane of a YUV frame is its luminance.
            val plane = it.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { bytes -> plane.buffer.get(bytes) }
            scan(bytes, plane.rowStride, it.width, it.height)
        }
    }

    /** Decodes one frame's luminance: a byte a pixel, [rowStride] bytes a row. */
    fun scan(luminance: ByteArray, rowStride: Int, width: Int, height: Int) {
        val source = PlanarYUVLuminanceSource(luminance, rowStride, height, 0, 0, width, height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
        if (text != null) callbackExecutor.execute { onScanned(text) }
    }
}
