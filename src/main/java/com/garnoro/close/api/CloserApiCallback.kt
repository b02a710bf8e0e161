package com.garnoro.close.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Routes one enqueued call's body to success, or its failure (HTTP error or I/O) to error. */
class CloserApiCallback<T>(
    private val success: (T?) -> Unit,
    private val error: (Throwable) -> Unit,
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) success(response.body())
        else error(CloserApiException(response.code(), call.request().url.toString()))
    }

    override fun onFailure(call: Call<T>, t: Throwable) = error(t)
}
