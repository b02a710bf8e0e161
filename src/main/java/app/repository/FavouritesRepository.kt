package app.repository

import api.FavouritesApi
import app.database.FavouritesDao
import app.database.FollowersDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class FavouritesRepository(val followersDao: FollowersDao, val favouritesDao: FavouritesDao, val favouritesApi: FavouritesApi)
