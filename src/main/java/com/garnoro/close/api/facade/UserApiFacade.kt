package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.CloserApiCallbackBinder
import com.garnoro.close.model.transfer.PushInfo

/** The app user's push registration. */
class UserApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /** Sends the token without waiting; callback gets true once the backend took it. */
    fun registerPushInfo(userId: Long, token: String, enabled: Boolean, callback: (Boolean) -> Unit) {
        CloserApiCallbackBinder.bindCallback({ _: Any? -> callback(true) }, { _: Throwable -> callback(false) },
            closerApiClient.api.registerPushInfo(userId, PushInfo(token, enabled)))
    }
}
