/*
 * Counts down to one minute past the deadline, emitting the formatted time left to a LiveData
 * scope about once per second, then posts true to countdownFinished and stops.
 */
package app.circuitbreaker

import androidx.lifecycle.LiveDataScope
import coroutines.CoroutineUtils
import java.time.Duration
import java.time.LocalDateTime
import kotlin.reflect.jvm.internal.impl.types.c_2
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogViewModel

class CircuitBreakerCountdownJob(
	private val deadline: LocalDateTime,
	private val model: CircuitBreakerDialogViewModel
) {

	suspend fun run(scope: LiveDataScope<String>) {
		val clearDeadline = deadline.plusSeconds(60)
		while (true) {
			// Negative time left is clamped to zero, so a clear time already passed finishes at
			// once without emitting anything.
			val timeLeft = Duration.between(LocalDateTime.now(), clearDeadline).takeIf { !it.isNegative } ?: Duration.ZERO
			if (timeLeft == Duration.ZERO) {
				model.countdownFinished.postValue(true)
				break
			}

			val timeLeftFormatted = c_2.j(timeLeft, false, false)
			scope.emit(timeLeftFormatted)

			CoroutineUtils.delay(1000L)
		}
	}
}
