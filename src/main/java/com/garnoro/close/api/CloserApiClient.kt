/*
 * Declares the chat backend's REST endpoints as a Retrofit interface. It adds Moshi adapters that
 * write a Date as ISO-8601 instant text and a TimeZone as its id, and a client that builds all of
 * these into one Retrofit instance bound to the config's apiUrl. Facades take a fresh Call from
 * the client's api and pass it to execute or executeForResponse. Both run the call synchronously
 * on the calling thread and turn any non-2xx status into a CloserApiException holding the code and
 * request URL. execute also throws, with code 204, when the body is null.
 */
package com.garnoro.close.api

import com.garnoro.close.model.transfer.AllChatMessages
import com.garnoro.close.model.transfer.AppUserRegistration
import com.garnoro.close.model.transfer.ChatInfo
import com.garnoro.close.model.transfer.PushInfo
import com.garnoro.close.model.transfer.NewChatMessage
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.thecloseapp.close.channel.sdk.CloseChannelConfig
import entities.Chat
import entities.ChatMessage
import entities.PurchasedItemCollection
import entities.ShopProduct
import entities.Show
import entities.Survey
import entity.SurveyAnswer
import entities.Timetable
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.Instant
import java.util.Date

/** The chat backend's REST endpoints (JSON; dates as ISO-8601 text). */
interface CloserApi {
    @POST("app-users")
    fun registerAppUser(@Body registration: AppUserRegistration): Call<AppUserRegistration>

    /**
     * A raw ResponseBody means no converter parses the answer; only the status matters to callers.
     */
    @PUT("app-users/{userId}/push")
    fun registerPushInfo(@Path("userId") userId: Long, @Body pushInfo: PushInfo): Call<ResponseBody>

    @GET("chats")
    fun getChats(): Call<List<Chat>>

    @GET("chats/{chatId}")
    fun getChat(@Path("chatId") chatId: Long): Call<ChatInfo>

    /**
     * Both longs go in the query string, e.g. chatId 5, since 0, userId 9 gives
     * chats/5/messages?since=0&userId=9.
     */
    @GET("chats/{chatId}/messages")
    fun getChatMessages(@Path("chatId") chatId: Long, @Query("since") since: Long, @Query("userId") userId: Long): Call<AllChatMessages>

    @POST("chats/{chatId}/messages")
    fun sendChatMessage(@Path("chatId") chatId: Long, @Body message: NewChatMessage): Call<ChatMessage>

    /**
     * The photo bytes are the whole request body; uuid and userId travel as query parameters.
     */
    @POST("chats/{chatId}/photos")
    fun sendPhoto(@Path("chatId") chatId: Long, @Query("uuid") uuid: String, @Query("userId") userId: Long, @Body photo: RequestBody): Call<ChatMessage>

    /**
     * A ResponseBody holds the connection open until closed; ImageApiFacade reads it inside use.
     */
    @GET("images/{messageUuid}")
    fun getImage(@Path("messageUuid") messageUuid: String): Call<ResponseBody>

    @GET("surveys/{surveyId}")
    fun getSurvey(@Path("surveyId") surveyId: Long): Call<Survey>

    /**
     * JvmSuppressWildcards keeps the Java parameter type List<SurveyAnswer> instead of a wildcard
     * type, so Retrofit can pick a converter for it.
     */
    @POST("chats/{chatId}/surveys/{surveyId}/answers")
    fun sendSurveyAnswers(@Path("chatId") chatId: Long, @Path("surveyId") surveyId: Long, @Query("userId") userId: Long, @Body answers: List<@JvmSuppressWildcards SurveyAnswer>): Call<ResponseBody>

    @GET("chats/{chatId}/surveys/{surveyId}/answers")
    fun getSurveyAnswers(@Path("chatId") chatId: Long, @Path("surveyId") surveyId: Long, @Query("userId") userId: Long): Call<List<SurveyAnswer>>

    @GET("shows/{showId}")
    fun getShow(@Path("showId") showId: Long): Call<Show>

    @GET("shows/{showId}/shop-products")
    fun getShopProducts(@Path("showId") showId: Long): Call<List<ShopProduct>>

    @GET("shows/{showId}/purchased-items")
    fun getPurchasedItems(@Path("showId") showId: Long, @Query("userId") userId: Long): Call<List<PurchasedItemCollection>>

    @GET("timetables/{uuid}")
    fun getTimetable(@Path("uuid") uuid: String): Call<Timetable>
}

/** Dates travel as ISO-8601 text. */
class IsoDateAdapter {
    /**
     * Instant.toString writes UTC with a trailing Z, so the server always gets one zone.
     */
    @ToJson
    fun toJson(date: Date): String = date.toInstant().toString()

    /**
     * Text that Instant.parse cannot read throws DateTimeParseException, which fails the whole
     * response.
     */
    @FromJson
    fun fromJson(text: String): Date = Date.from(Instant.parse(text))
}

/** A time zone as its id, e.g. "Europe/Amsterdam". */
class TimeZoneAdapter {
    @ToJson
    fun toJson(timeZone: java.util.TimeZone): String = timeZone.id

    /**
     * TimeZone.getTimeZone returns GMT for an id it does not know rather than throwing.
     */
    @FromJson
    fun fromJson(id: String): java.util.TimeZone = java.util.TimeZone.getTimeZone(id)
}

/** Talks to the chat backend at the config's apiUrl. */
class CloserApiClient(config: CloseChannelConfig) {
    /**
     * Moshi asks the adapters in the order added, so the Date and TimeZone adapters win over the
     * reflective Kotlin factory added last.
     */
    val moshi: Moshi = Moshi.Builder().add(IsoDateAdapter()).add(TimeZoneAdapter()).add(KotlinJsonAdapterFactory()).build()

    /**
     * Endpoint paths such as "chats" resolve relative to apiUrl, which Retrofit requires to end in
     * a slash.
     */
    val api: CloserApi = Retrofit.Builder()
        .baseUrl(config.apiUrl)
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(CloserApi::class.java)

    /** Runs the call here and returns its body; an HTTP error or an empty body throws. */
    fun <T> execute(call: Call<T>): T =
        executeForResponse(call).body() ?: throw CloserApiException(204, call.request().url.toString())

    /** Runs a call that answers without a body; an HTTP error throws. */
    fun <T> executeForResponse(call: Call<T>): retrofit2.Response<T> {
        // Blocks until the answer arrives; a Retrofit Call runs only once, so every facade method
        // builds a new one.
        val response = call.execute()
        // A 404, for example, becomes the message "HTTP 404 from" followed by the request URL.
        if (!response.isSuccessful) throw CloserApiException(response.code(), call.request().url.toString())
        return response
    }
}

class CloserApiException(val code: Int, url: String) : RuntimeException("HTTP $code from $url")
