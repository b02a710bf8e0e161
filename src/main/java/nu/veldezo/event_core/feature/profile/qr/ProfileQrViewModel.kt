/*
 * Holds the QR payload that the bottom-sheet fragment writes and observes, and renders a payload
 * as a bitmap. qrData is the same MutableLiveData as the private field, so holders set it
 * directly.
 */
package nu.veldezo.event_core.feature.profile.qr

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import json.JsonConverter
import app.profileqr.ProfileQrAnalytics

@HiltViewModel
class ProfileQrViewModel @Inject constructor(
    private val moshi: JsonConverter,
    val analytics: ProfileQrAnalytics
) : BaseViewModel() {

    private val _qrData = MutableLiveData<QrData>()
    val qrData = _qrData

    /** The QR code of [data], black on white, [size] pixels square. */
    fun qrBitmap(data: QrData, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(data.content, BarcodeFormat.QR_CODE, size, size)
        // Pixels are row-major: index it reads column it % size and row it / size, so with size
        // 512, index 513 reads matrix[1, 1].
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
