package app.repository

import api.AccountApi
import app.database.AccountDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class AccountRepository(val accountApi: AccountApi, val accountDao: AccountDao)
