package app.repository

import api.FollowersApi

class FollowersRepository(val followersApi: FollowersApi) {
    /** The API under the name the POI calls use. */
    val api: FollowersApi get() = followersApi
}
