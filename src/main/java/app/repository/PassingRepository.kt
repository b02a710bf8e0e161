package app.repository

import api.PassingApi

/** Repository of the app graph; no caller in the build reads from it yet. */
class PassingRepository(val passingApi: PassingApi)
