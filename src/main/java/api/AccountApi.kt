package api

/** Retrofit service; its repository makes no call yet. */
interface AccountApi
