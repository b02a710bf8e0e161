package app.network

import java.io.IOException
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException

/** The outcome of an API call: its data, or the error the server (or the connection) gave. */
data class NetworkResult<out T>(
    val status: Status,
    val data: T?,
    val error: NetworkError?,
) {
    /** The data of a successful result, null for an error (as the sync jobs read it). */
    fun unwrap(): T? = if (status == Status.SUCCESS) data else null

    /** The data of a successful result, null for an error (as the list ViewModels read it). */
    val success: T? get() = unwrap()

    /** A success that holds data. */
    val isOk: Boolean get() = status == Status.SUCCESS && data != null

    companion object {
        fun <T> success(data: T?): NetworkResult<T> = NetworkResult(Status.SUCCESS, data, null)

        fun <T> error(error: NetworkError): NetworkResult<T> = NetworkResult(Status.ERROR, null, error)
    }
}

/** Code of the error when the server could not be reached. */
const val NO_CONNECTION = -1

/** Runs [call], turning an HTTP error or a failed connection into an error result. */
suspend fun <T> safeApiCall(call: suspend () -> T): NetworkResult<T> =
    try {
        NetworkResult.success(call())
    } catch (e: HttpException) {
        NetworkResult.error(NetworkError(e.code(), e.response()?.errorBody()?.string()?.let(::serverMessage) ?: e.message()))
    } catch (e: IOException) {
        NetworkResult.error(NetworkError(NO_CONNECTION, e.message))
    }

/** The message of the server's error answer (`{"message": ...}`), else the answer as it came. */
private fun serverMessage(body: String): String = runCatching { org.json.JSONObject(body).getString("message") }.getOrDefault(body)

/** The data of a successful result, null for an error; the importers' name for [NetworkResult.unwrap]. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> NetworkResult<T>.unwrap(): T? = this.unwrap()

/** The data of a successful result, or null. */
fun <T> NetworkResult<T>.dataOrNull(): T? = unwrap()
