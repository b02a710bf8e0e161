package api

import nu.veldezo.event_core.data.model.Continent
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The continents events are held on. */
interface ContinentApi {
    /** The continent, when events are held there (404 otherwise). */
    @GET("continents/{key}")
    suspend fun getContinent(@Path("key") key: String): Response<Continent>
}
