package app.repository

import api.ContinentApi

/** The continents events are held on. */
class ContinentRepository(val api: ContinentApi)
