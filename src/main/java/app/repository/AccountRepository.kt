package app.repository

import api.AccountApi
import app.database.AccountDao

/** Repository of the app graph: the account calls of the register module (through [nu.AccountManager]). */
class AccountRepository(val accountApi: AccountApi, val accountDao: AccountDao) {
    suspend fun register(values: Map<String, Any?>) = accountApi.register(values)
}
