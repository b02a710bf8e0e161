package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient

/** Photo filters of a show (nothing in the app asks for them yet). */
class PhotoFilterApiFacade {
    lateinit var closerApiClient: CloserApiClient
}
