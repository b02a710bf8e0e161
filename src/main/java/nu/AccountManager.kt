package nu

import app.preferences.AppPreferences
import app.repository.AccountRepository
import nu.veldezo.sportid.data.model.AuthToken

/** The account of the register module: creates it on the server and signs it in. */
class AccountManager(private val accountRepository: AccountRepository) {
    /** Registers an account from the form's [values]; its login token is kept as the "token" preference. */
    suspend fun register(values: Map<String, Any?>): AuthToken {
        val token = accountRepository.register(values)
        val json = AppPreferences.moshi.adapter(AuthToken::class.java).toJson(token)
        AppPreferences.defaultPreferences.edit().putString("token", json).apply()
        return token
    }
}
