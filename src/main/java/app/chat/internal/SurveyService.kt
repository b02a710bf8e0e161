package app.chat.internal

import com.garnoro.close.api.facade.SurveyApiFacade
import entities.Survey
import entities.SurveyAnswer
import enums.SurveyStatus

/**
 * Surveys in a chat and the app user's answers. Answers go out through the upload queue; a survey
 * answered before (on this or another device) is recovered from the backend with its answers.
 * Blocking: call off the main thread.
 */
class SurveyService(
    private val surveyApiFacade: SurveyApiFacade,
    private val queueRepository: QueueRepository,
) {
    private val answered = HashMap<Pair<Long, Long>, List<SurveyAnswer>>()

    /** The survey, SENT with the answers this device sent, or NEW. */
    fun getSurvey(chatId: Long, surveyId: Long): Survey = surveyApiFacade.getSurvey(surveyId).apply {
        status = if (synchronized(this@SurveyService) { (chatId to surveyId) in answered }) SurveyStatus.SENT else SurveyStatus.NEW
    }

    @Synchronized
    fun getAnswers(chatId: Long, surveyId: Long): List<SurveyAnswer> = answered[chatId to surveyId].orEmpty()

    /** Queues the answers (question id to value) and marks the survey as sent. */
    fun answer(chatId: Long, surveyId: Long, values: Map<Long, String>) {
        val answers = values.map { (questionId, value) ->
            SurveyAnswer().apply { this.chatId = chatId; surveyQuestionId = questionId; this.value = value }
        }
        synchronized(this) { answered[chatId to surveyId] = answers }
        queueRepository.enqueueSurveyAnswers(chatId, surveyId, answers)
    }

    /** Fetches the answers the backend holds for this chat's survey; a survey with answers counts as sent. */
    fun recover(chatId: Long, surveyId: Long): List<SurveyAnswer> {
        val answers = surveyApiFacade.getAnswers(chatId, surveyId)
        if (answers.isNotEmpty()) synchronized(this) { answered[chatId to surveyId] = answers }
        return answers
    }
}
