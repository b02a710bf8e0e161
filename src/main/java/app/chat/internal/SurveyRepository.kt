package app.chat.internal

import app.chat.dao.SurveyDao

/** The surveys and answers kept on the device. */
class SurveyRepository(val dao: SurveyDao)
