package app.repository

import api.LiveTimingApi
import config.ConfigBridge

/** Repository of the app graph; no caller in the build reads from it yet. */
class LiveTimingRepository(val liveTimingApi: LiveTimingApi, val configBridge: ConfigBridge)
