package session

import app.preferences.PreferenceHolder
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

const val SESSION_HEADER = "X-Session-Token"

/** Sends the stored session token, and stores the one the server hands out. */
class SessionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = PreferenceHolder.sessionToken
        val request = if (token == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        val response = chain.proceed(request)
        response.header(SESSION_HEADER)?.let { PreferenceHolder.sessionToken = it }
        return response
    }
}

/** A 401 means the stored session is no longer valid: it is forgotten and the request is not retried. */
class SessionAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        PreferenceHolder.sessionToken = null
        return null
    }
}
