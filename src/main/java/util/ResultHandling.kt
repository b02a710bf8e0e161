package util

import app.network.NetworkResult
import nu.veldezo.shared.data.network.Status
import timber.log.Timber

/** The result's data on success; an error is logged and gives null. */
fun <T> NetworkResult<T>.handleResult(): T? {
    if (status != Status.SUCCESS) {
        Timber.w("Request failed: %s %s", error?.code, error?.message)
    }
    return unwrap()
}

/** The result's data on success, else null. */
fun <T> NetworkResult<T>.valueOrNull(): T? = unwrap()

/** The result's data on success, else null. */
fun <T> NetworkResult<T>.getOrNull(): T? = unwrap()
