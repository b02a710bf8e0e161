package com.garnoro.close.sa.api.facade

/** Smart-access calls; the channel graph builds one, nothing calls it yet. */
class SmartAccessApiFacade
