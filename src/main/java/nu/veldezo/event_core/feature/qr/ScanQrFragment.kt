/*
 * Asks for the camera permission if it is missing, then binds a back-camera preview and a frame
 * analysis to the view's lifecycle. Frames are decoded on one background thread by the analyzer,
 * which posts each decoded text to the main thread. onCodeScanned accepts only the first text and
 * moves on to the pin code screen. The analysis thread is replaced on each camera start and shut
 * down with the view.
 */
package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import nu.veldezo.event_core.databinding.FragmentScanQrBinding

/**
 * Scans a participant's QR code with the back camera. The code's text goes back as the fragment
 * result request_scanned_qr {code}, and the pin code screen, which reads it, opens in the
 * scanner's place.
 */
@AndroidEntryPoint
class ScanQrFragment : Hilt_ScanQrFragment() {

    val binding by d_2.f0(this, FragmentScanQrBinding::bind) {}

    /**
     * Never reset, so one fragment instance hands on at most one code, even when several frames
     * were decoded before the camera stopped.
     */
    private var scanned = false

    private var analysisExecutor: ExecutorService? = null

    /** Decodes the camera's frames; the first code read is handed on. */
    val analyzer by lazy { QrCodeAnalyzer(ContextCompat.getMainExecutor(requireContext()), ::onCodeScanned) }

    /**
     * Registered at construction, since the result API requires registration before the fragment
     * starts. A denial only shows a short toast, and the screen stays without a camera.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera() else showNoCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { findNavController().navigateUp() }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroyView() {
        // Shutdown lets a frame already being decoded finish but accepts no new work. The camera
        // itself is unbound with the view lifecycle it was bound to.
        analysisExecutor?.shutdown()
        analysisExecutor = null
        super.onDestroyView()
    }

    private fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            // The provider future can complete after the view is gone, and binding then would use
            // a destroyed binding and lifecycle.
            if (view == null) return@addListener
            try {
                val preview = Preview.Builder().build().also { it.surfaceProvider = binding.preview.surfaceProvider }
                // Keeping only the latest frame drops frames that arrive while another is still
                // being decoded.
                val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                // An executor left by an earlier start is shut down before a new one replaces it.
                analysisExecutor?.shutdown()
                analysis.setAnalyzer(Executors.newSingleThreadExecutor().also { analysisExecutor = it }, analyzer)
                val provider = providerFuture.get()
                // Unbinding first keeps a repeated start from binding the use cases twice.
                provider.unbindAll()
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                // No camera, or none the app may use.
                showNoCamera()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun showNoCamera() {
        Toast.makeText(requireContext(), R.string.scan_qr_no_camera, Toast.LENGTH_SHORT).show()
    }

    /** Hands the first scanned code's text back and opens the pin code screen. */
    fun onCodeScanned(code: String) {
        // A null view covers a result posted to the main thread after the view was destroyed.
        if (scanned || view == null) return
        scanned = true
        // The result is held under its request key until a listener takes it, so it is set before
        // navigating away.
        setFragmentResult("request_scanned_qr", bundleOf("code" to code))
        findNavController().navigate(R.id.action_scanQrFragment_to_followPinCodeFragment)
    }
}
