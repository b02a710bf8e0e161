package app.repository

import api.SponsorApi
import app.database.SponsorDao

/** Repository of the app graph; no caller in the build reads from it yet. */
class SponsorRepository(val sponsorApi: SponsorApi, val sponsorDao: SponsorDao)
