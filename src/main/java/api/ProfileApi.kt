package api

import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Profile
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import okhttp3.RequestBody
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The device's profile. */
interface ProfileApi {
    @PATCH("profile")
    suspend fun update(@Body params: Map<String, @JvmSuppressWildcards Any?>, @Query("event_id") eventId: Long? = null): Profile

    @GET("events/{id}/contact")
    suspend fun getContactInfo(@Path("id") eventId: Long): ContactInfo

    /** The profile as it is now; [since] (epoch ms) is the time of the copy the device holds. */
    @GET("profile")
    suspend fun fetchProfile(@Query("since") since: Long): Profile

    /** The profile, with the request [params] as the query. */
    @GET("profile")
    suspend fun fetchProfile(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Profile

    /** The profile, with the request [params] and the time it is asked at. */
    @GET("profile")
    suspend fun fetchProfileWithTime(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Query("time") time: Long): Profile

    /** Sets the profile's picture to the image sent as the body. */
    @PUT("profile/image")
    suspend fun uploadImage(@Body image: RequestBody): Profile

    @PUT("profile/image")
    suspend fun uploadImageWithTimestamp(@Body image: RequestBody, @Query("time") time: Long): Profile

    @POST("profile")
    suspend fun create(@Body params: Map<String, @JvmSuppressWildcards Any?>): Profile
}
