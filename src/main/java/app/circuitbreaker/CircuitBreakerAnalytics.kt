package app.circuitbreaker

import app.analytics.Analytics

/** The analytics of the circuit breaker dialog (shown while the API asks the app to back off). */
class CircuitBreakerAnalytics(val analytics: Analytics)
