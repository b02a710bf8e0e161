package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import entities.Survey
import entities.SurveyAnswer

/** Surveys, and the app user's answers to them. */
class SurveyApiFacade {
    lateinit var closerApiClient: CloserApiClient

    fun getSurvey(surveyId: Long): Survey = closerApiClient.execute(closerApiClient.api.getSurvey(surveyId))

    fun sendAnswers(chatId: Long, surveyId: Long, answers: List<SurveyAnswer>) {
        closerApiClient.executeForResponse(closerApiClient.api.sendSurveyAnswers(chatId, surveyId, answers))
    }

    fun getAnswers(chatId: Long, surveyId: Long): List<SurveyAnswer> =
        closerApiClient.execute(closerApiClient.api.getSurveyAnswers(chatId, surveyId))
}
