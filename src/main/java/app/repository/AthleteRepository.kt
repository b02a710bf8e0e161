package app.repository

import api.AthleteApi
import app.database.AthleteDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class AthleteRepository(val athleteApi: AthleteApi, val athleteDao: AthleteDao)
