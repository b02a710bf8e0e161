/*
 * Fetches a survey, sends the app user's answers and reads back the stored answers, each as a
 * blocking call through the assigned client.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import entities.Survey
import entity.SurveyAnswer

/** Surveys, and the app user's answers to them. */
class SurveyApiFacade {
    lateinit var closerApiClient: CloserApiClient

    fun getSurvey(surveyId: Long): Survey = closerApiClient.execute(closerApiClient.api.getSurvey(surveyId))

    fun sendAnswers(chatId: Long, surveyId: Long, userId: Long, answers: List<SurveyAnswer>) {
        // executeForResponse, because the answer's body is never read; only a non-2xx status
        // throws, and an empty body is fine.
        closerApiClient.executeForResponse(closerApiClient.api.sendSurveyAnswers(chatId, surveyId, userId, answers))
    }

    fun getAnswers(chatId: Long, surveyId: Long, userId: Long): List<SurveyAnswer> =
        closerApiClient.execute(closerApiClient.api.getSurveyAnswers(chatId, surveyId, userId))
}
