package app.chat.internal

import com.garnoro.close.api.facade.SurveyApiFacade
import entities.SurveyWithQuestions
import entity.SurveyAnswer
import enums.SurveyStatus
import enums.ContentType
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Surveys in a chat and the app user's answers, kept on the device (SurveyRepository). Answers go
 * out through the upload queue; a survey answered before (on another install) is recovered from the
 * backend with its answers. Blocking: call off the main thread.
 */
class SurveyService(
    private val surveyApiFacade: SurveyApiFacade,
    val repository: SurveyRepository,
    private val appUserId: () -> Long,
) {
    /** Where the answers are stored for upload: the upload queue (it sends them back here, see upload). */
    lateinit var surveyStore: ChatMessageQueue

    /** The survey sent in a chat message: stored on first sight as NEW. */
    fun getSurvey(chatMessageUuid: String, surveyId: Long): SurveyWithQuestions {
        repository.dao.findSurvey(chatMessageUuid)?.let { return it }
        val survey = surveyApiFacade.getSurvey(surveyId)
        survey.chatMessageUuid = chatMessageUuid
        survey.status = SurveyStatus.NEW
        repository.dao.insertSurvey(survey)
        return repository.dao.findSurvey(chatMessageUuid)!!
    }

    /** The chat's stored answers to the message's survey (none when it has no stored survey). */
    suspend fun getAnswers(chatMessageUuid: String, chatId: Long): List<SurveyAnswer> {
        var answers: List<SurveyAnswer> = emptyList()
        SurveyAnswerLoader(repository, chatMessageUuid, chatId, { result ->
            @Suppress("UNCHECKED_CAST")
            answers = (result as List<SurveyAnswer>?).orEmpty()
        }, {}).invoke(kotlinx.coroutines.GlobalScope)
        return answers
    }

    /** Stores the answers, marks the survey SENT and queues the answers for the backend. */
    fun answer(chatId: Long, chatMessageUuid: String, surveyId: Long, answers: List<SurveyAnswer>) {
        repository.dao.saveAnswers(chatId, surveyId, answers)
        repository.dao.updateStatus(chatMessageUuid, SurveyStatus.SENT, Date())
        val json = JSONArray()
        answers.forEach { json.put(JSONObject().put("q", it.surveyQuestionId).put("i", it.valueInt).put("s", it.valueString)) }
        val item = ChatMessageQueue.newItem(ContentType.SURVEY_ANSWERS, chatId, surveyId.toString(), JSONObject().put("answers", json).toString())
        runBlocking(block = SurveyUploadCoroutine(item, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Fetches the answers the backend holds for the chat's survey; with answers the survey counts as SENT. */
    fun recover(chatId: Long, chatMessageUuid: String, surveyId: Long): List<SurveyAnswer> {
        val answers = surveyApiFacade.getAnswers(chatId, surveyId, appUserId())
        if (answers.isNotEmpty()) {
            repository.dao.saveAnswers(chatId, surveyId, answers)
            repository.dao.updateStatus(chatMessageUuid, SurveyStatus.SENT, null)
        }
        return answers
    }

    /** Sends the answers queued for the chat's survey. */
    fun upload(chatId: Long, surveyId: Long, message: String) {
        val json = JSONObject(message).getJSONArray("answers")
        val answers = (0 until json.length()).map { i ->
            val answer = json.getJSONObject(i)
            SurveyAnswer(0, answer.getLong("q"), chatId,
                if (answer.has("i")) answer.getInt("i") else null, if (answer.has("s")) answer.getString("s") else null)
        }
        surveyApiFacade.sendAnswers(chatId, surveyId, appUserId(), answers)
    }
}
