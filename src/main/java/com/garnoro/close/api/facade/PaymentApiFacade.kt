package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient

/** Payments for shop products (nothing in the app pays yet). */
class PaymentApiFacade {
    lateinit var closerApiClient: CloserApiClient
}
