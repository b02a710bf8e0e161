package app.repository

import api.FollowersApi

/** Repository of the app graph; no caller in the build reads from it yet. */
class FollowersRepository(val followersApi: FollowersApi)
