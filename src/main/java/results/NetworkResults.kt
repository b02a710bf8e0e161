package results

import app.network.NetworkResult
import nu.veldezo.shared.data.model.NetworkError

/** The error of a failed result, null for a success. */
fun NetworkResult<*>.getNetworkError(): NetworkError? = error
