package nu.veldezo.event_core.feature.circuit_breaker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.circuitbreaker.CircuitBreakerCountdownJob
import java.time.LocalDateTime
import app.circuitbreaker.CircuitBreakerAnalytics
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The ViewModel of the circuit breaker dialog: its countdown job reports here when it ran out. */
@HiltViewModel
class CircuitBreakerDialogViewModel @Inject constructor(
    val analytics: CircuitBreakerAnalytics,
) : BaseViewModel() {

    /** Becomes true when the countdown to the retry has finished. */
    val countdownFinished = MutableLiveData<Boolean>()

    /** The time left until a minute after [deadline], each second, as CircuitBreakerCountdownJob counts it. */
    fun countdown(deadline: LocalDateTime): LiveData<String> = liveData { CircuitBreakerCountdownJob(deadline, this@CircuitBreakerDialogViewModel).run(this) }
}
