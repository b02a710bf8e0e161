package app.repository

import api.GpsApi
import api.TimelineApi
import app.database.LivePassingDao
import app.database.ParticipantDao
import app.database.TimelineDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class TimelineRepository(val livePassingDao: LivePassingDao, val participantDao: ParticipantDao, val timelineDao: TimelineDao, val timelineApi: TimelineApi, val gpsApi: GpsApi)
