package com.garnoro.close.sa.api.facade

import com.garnoro.close.sa.api.SmartAccessApiClient

/** Smart-access calls; the channel graph builds one, nothing calls it yet. */
class SmartAccessApiFacade {
    var smartAccessApiClient: SmartAccessApiClient? = null
}
