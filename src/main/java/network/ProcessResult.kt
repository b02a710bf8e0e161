package network

import app.network.NetworkResult

/** The data of a successful result, null for an error (as the replay's refreshes read it). */
fun <T> NetworkResult<T>.processResult(): T? = unwrap()
