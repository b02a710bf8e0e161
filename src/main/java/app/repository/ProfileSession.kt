package app.repository

import app.network.NetworkResult
import app.network.safeApiCall
import app.preferences.AppPreferences

/** Runs a profile request; an HTTP or connection error becomes an error result. */
suspend fun <T> request(call: suspend () -> T): NetworkResult<T> = safeApiCall(call)

/**
 * Ends the session in which this device manages another profile: the stored manage cookie is replaced
 * by [cookie], or removed when it is null.
 */
fun ProfileRepository.revertManagingSession(cookie: String?) {
    AppPreferences.shouldBackupPreferences.edit().apply {
        if (cookie == null) remove("manage_cookie") else putString("manage_cookie", cookie)
    }.apply()
}
