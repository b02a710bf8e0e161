package app.repository

import api.FollowersApi
import app.network.safeApiCall
import nu.veldezo.event_core.data.model.Follower

class FollowersRepository(val followersApi: FollowersApi) {
    /** The API under the name the POI calls use. */
    val api: FollowersApi get() = followersApi

    suspend fun getFollowers(page: Int?) = safeApiCall { followersApi.getFollowers(page) }

    suspend fun removeFollower(follower: Follower) = safeApiCall { followersApi.removeFollower(follower.id) }
}
