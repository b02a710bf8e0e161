/*
 * Loads the answers a chat has given to one survey and hands them to the main thread. It first
 * looks the survey up by key, and if none is found it reports through SurveyEmptyAction. Otherwise
 * it runs a raw Room query that joins answers to the questions of that survey and maps each row to
 * a SurveyAnswer. It then passes the list, the repository, the chat id, the found survey record
 * and both callbacks to SurveyAnswersAction on Dispatchers.Main.
 */
package app.chat.internal

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import entity.SurveyAnswer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import persistence.SurveyDaoImpl

class SurveyAnswerLoader(
    private val repository: SurveyRepository,
    private val surveyKey: String,
    private val chatId: Long,
    private val onResult: (Any?) -> Unit,
    private val onAnswers: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chat = repository.dao.findSurvey(surveyKey)
        if (chat != null) {
            val survey = chat.survey
            // The raw query needs the database held by SurveyDaoImpl, so a dao of any other type
            // makes this cast throw ClassCastException.
            val dao = repository.dao as SurveyDaoImpl
            // Placeholder 1 is bound to the chat id and placeholder 2 to the survey id; the join
            // keeps only answers whose question belongs to that survey.
            val statement = RoomSQLiteQuery.acquire("SELECT sa.* FROM survey_answer sa, survey_question sq WHERE sa.chatId = ? AND sa.surveyQuestionId = sq.id AND sq.surveyId = ?", 2)
            statement.bindLong(1, chatId)
            statement.bindLong(2, survey.id)
            val db = dao.database
            // Room's check rejects running this blocking query inside a suspending transaction.
            db.assertNotSuspendingTransaction()
            val cursor = query(db, statement, false)
            val answers: ArrayList<SurveyAnswer>
            try {
                val id = getColumnIndexOrThrow(cursor, "id")
                val surveyQuestionOfId = getColumnIndexOrThrow(cursor, "surveyQuestionId")
                val chatOfId = getColumnIndexOrThrow(cursor, "chatId")
                val valueInt = getColumnIndexOrThrow(cursor, "valueInt")
                val valueStringOfId = getColumnIndexOrThrow(cursor, "valueString")
                answers = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val longId = cursor.getLong(id)
                    val longSurveyQuestionOfId = cursor.getLong(surveyQuestionOfId)
                    val longChatOfId = cursor.getLong(chatOfId)
                    // SQL NULL values stay null here instead of becoming 0 or an empty string.
                    val nullableValueInt: Int? = if (cursor.isNull(valueInt)) null else cursor.getInt(valueInt)
                    val nullableValueStringOfId: String? = if (cursor.isNull(valueStringOfId)) null else cursor.getString(valueStringOfId)
                    val survey = SurveyAnswer(longId, longSurveyQuestionOfId, longChatOfId, nullableValueInt, nullableValueStringOfId)
                    answers.add(survey)
                }
            } finally {
                // The cursor is closed and the statement returned to Room even if a column lookup
                // throws.
                cursor.close()
                statement.release()
            }
            withContext(Dispatchers.Main, SurveyAnswersAction(repository, chatId, answers, onResult, chat, onAnswers))
        } else {
            withContext(Dispatchers.Main, SurveyEmptyAction(onResult))
        }
    }
}
