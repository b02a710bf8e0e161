package api

import nu.veldezo.sportid.data.model.AuthToken
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit service of the account: registering a new one. */
interface AccountApi {
    /** Creates an account from the form's [values] and signs it in; answers its login token. */
    @POST("account/register")
    suspend fun register(@Body values: Map<String, @JvmSuppressWildcards Any?>): AuthToken
}
