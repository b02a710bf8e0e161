package app.repository

import app.database.CacheDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class CacheRepository(val cacheDao: CacheDao)
