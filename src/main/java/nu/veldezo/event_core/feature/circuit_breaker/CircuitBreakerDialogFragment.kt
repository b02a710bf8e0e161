package nu.veldezo.event_core.feature.circuit_breaker

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.circuitbreaker.CircuitBreakerDialogBinder
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime

/**
 * The service-outage dialog: it counts down to a minute after the API's `deadline`, then closes so
 * the app tries again; "close app" closes the app. It cannot be cancelled.
 */
@AndroidEntryPoint
class CircuitBreakerDialogFragment : Hilt_CircuitBreakerDialogFragment() {

    private val binding by d_2.g0(this, CircuitBreakerDialogBinder)
    private val viewModel: CircuitBreakerDialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deadline = LocalDateTime.parse(requireArguments().getString("deadline"))
        viewModel.countdown(deadline).observe(viewLifecycleOwner) {
            binding.progress.isVisible = false
            binding.countdown.text = it
        }
        viewModel.countdownFinished.observe(viewLifecycleOwner) { finished -> if (finished) dismiss() }
        binding.closeAppButton.setOnClickListener { requireActivity().finishAffinity() }
    }
}
