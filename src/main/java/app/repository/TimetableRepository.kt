package app.repository

import api.RaceApi
import app.database.TimetableDao

/** The timing loops of the races, fetched and stored by race. */
class TimetableRepository(val raceApi: RaceApi, val timetableDao: TimetableDao)
