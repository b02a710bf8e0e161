package util

import app.network.NetworkResult
import app.network.unwrap

/** Reads the outcome of the network calls. */
object FlowUtils {
    /** The data of a successful result, null for an error. */
    fun <T> valueOrNull(result: NetworkResult<T>): T? = result.unwrap()
}
