package com.garnoro.close.sa.api

/** Client of the smart-access (door) backend; the channel graph builds one, nothing calls it yet. */
class SmartAccessApiClient
