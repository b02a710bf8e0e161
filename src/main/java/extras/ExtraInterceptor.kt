package extras

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/** Asks for JSON in the device's language and names the platform. */
class ExtraInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .header("X-Platform", "android")
                .build()
        )
}
