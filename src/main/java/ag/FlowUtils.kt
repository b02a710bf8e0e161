package ag

import app.network.NetworkResult
import app.network.safeApiCall

/** Holder of the network-call wrapper. */
abstract class FlowUtils {
    companion object {
        /** Runs an API call; an HTTP or connection error becomes an error result. */
        @JvmStatic
        suspend fun <T> execute(call: suspend () -> T): NetworkResult<T> = safeApiCall(call)

        /** Runs a job (a continuation object that is its own suspend call) as [execute] does. */
        @JvmStatic
        suspend fun <T> safeCall(call: suspend () -> T): NetworkResult<T> = safeApiCall(call)

        /** The data of a successful result, null for an error. */
        @JvmStatic
        fun <T> dataOrNull(result: NetworkResult<T>): T? = result.unwrap()
    }
}
