package eventconfig

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the configured event's id with every request of a single-event build. */
class ConfigInterceptor(private val eventId: Long) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Event-Id", eventId.toString()).build())
}
