package ag

import app.network.NetworkResult
import app.network.safeApiCall

/** Holder of the network-call wrapper. */
abstract class FlowUtils {
    companion object {
        /** Runs an API call; an HTTP or connection error becomes an error result. */
        @JvmStatic
        suspend fun <T> execute(call: suspend () -> T): NetworkResult<T> = safeApiCall(call)
    }
}
