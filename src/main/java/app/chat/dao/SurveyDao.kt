package app.chat.dao

import entities.Survey
import entities.SurveyWithQuestions
import entity.SurveyAnswer
import enums.SurveyStatus
import java.util.Date

/** Surveys of chat messages, their questions and the app user's answers (tables survey, survey_question, survey_answer). */
abstract class SurveyDao {
    /** The survey sent in the chat message with this uuid, or null when none is stored. */
    abstract fun findSurvey(chatMessageUuid: String): SurveyWithQuestions?

    /** Stores a survey with its questions, replacing what the message had. */
    abstract fun insertSurvey(survey: Survey)

    /** Replaces the chat's answers to the survey's questions. */
    abstract fun saveAnswers(chatId: Long, surveyId: Long, answers: List<SurveyAnswer>)

    abstract fun updateStatus(chatMessageUuid: String, status: SurveyStatus, sendDate: Date?)
}
