/*
 * Reads and writes surveys, their questions and their answers in the chat database through raw
 * queries and ContentValues. findSurvey reads a survey by chatMessageUuid and then its questions
 * in sortOrder. insertSurvey writes both and numbers the questions by list position. saveAnswers
 * replaces one chat's answers to a survey, and updateStatus sets the status and send date. Every
 * write runs through write.
 */
package persistence

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.chat.dao.SurveyDao
import entities.Survey
import entities.SurveyQuestion
import entities.SurveyWithQuestions
import entity.SurveyAnswer
import enums.SurveyStatus
import org.json.JSONArray
import java.util.Date

/** SurveyDao on the chat database; all values go in as bound parameters. */
class SurveyDaoImpl(val database: RoomDatabase) : SurveyDao() {

    override fun findSurvey(chatMessageUuid: String): SurveyWithQuestions? {
        // This is Room's check that this blocking read is not made from within a suspending
        // transaction.
        database.assertNotSuspendingTransaction()
        // When no row matches, the non-local return ends findSurvey with null, and use still
        // closes the cursor.
        val survey = database.query("SELECT * FROM survey WHERE chatMessageUuid = ?", arrayOf(chatMessageUuid)).use { c ->
            if (!c.moveToFirst()) return null
            Survey().apply {
                this.chatMessageUuid = chatMessageUuid
                id = c.getLong(c.getColumnIndexOrThrow("id"))
                showId = c.getLong(c.getColumnIndexOrThrow("showId"))
                hasHeaderImage = c.getInt(c.getColumnIndexOrThrow("hasHeaderImage")) != 0
                name = c.getString(c.getColumnIndexOrThrow("name"))
                body = c.getString(c.getColumnIndexOrThrow("body"))
                sendButtonText = c.getString(c.getColumnIndexOrThrow("sendButtonText"))
                cancelButtonText = c.getString(c.getColumnIndexOrThrow("cancelButtonText"))
                editButtonText = c.getString(c.getColumnIndexOrThrow("editButtonText"))
                recoverButtonText = c.getString(c.getColumnIndexOrThrow("recoverButtonText"))
                thankYouMessage = c.getString(c.getColumnIndexOrThrow("thankYouMessage"))
                showSubmitButton = c.getInt(c.getColumnIndexOrThrow("showSubmitButton")) != 0
                canEdit = c.getInt(c.getColumnIndexOrThrow("canEdit")) != 0
                // Status is stored as the enum name, so a value that names no SurveyStatus
                // constant makes valueOf throw.
                status = c.getString(c.getColumnIndexOrThrow("status"))?.let { SurveyStatus.valueOf(it) }
                saveDate = date(c, "saveDate")
                sendDate = date(c, "sendDate")
            }
        }
        // ORDER BY sortOrder restores the order insertSurvey wrote: three questions stored with 0,
        // 1 and 2 come back in that order.
        val questions = database.query("SELECT * FROM survey_question WHERE surveyId = ? ORDER BY sortOrder", arrayOf<Any>(survey.id)).use { c ->
            val list = ArrayList<SurveyQuestion>()
            while (c.moveToNext()) {
                list += SurveyQuestion().apply {
                    id = c.getLong(c.getColumnIndexOrThrow("id"))
                    surveyId = survey.id
                    type = c.getString(c.getColumnIndexOrThrow("type"))
                    text = c.getString(c.getColumnIndexOrThrow("text"))
                    // The options column holds a JSON array of strings: ["A","B"] becomes
                    // listOf("A", "B"), and null stays null.
                    options = c.getString(c.getColumnIndexOrThrow("options"))?.let { json ->
                        JSONArray(json).let { array -> (0 until array.length()).map { array.getString(it) } }
                    }
                    min = c.getInt(c.getColumnIndexOrThrow("min"))
                    max = c.getInt(c.getColumnIndexOrThrow("max"))
                }
            }
            list
        }
        // The questions are set on the survey and also returned beside it, so both holders give
        // the same list.
        survey.questions = questions
        return SurveyWithQuestions(survey, questions)
    }

    /**
     * Dates are stored as epoch milliseconds, and SQL NULL maps to null rather than to the epoch.
     */
    private fun date(c: android.database.Cursor, column: String): Date? =
        c.getColumnIndexOrThrow(column).let { if (c.isNull(it)) null else Date(c.getLong(it)) }

    override fun insertSurvey(survey: Survey) = write {
        val row = ContentValues().apply {
            put("chatMessageUuid", survey.chatMessageUuid)
            put("id", survey.id)
            put("showId", survey.showId)
            put("hasHeaderImage", survey.hasHeaderImage)
            put("name", survey.name)
            put("body", survey.body)
            put("sendButtonText", survey.sendButtonText)
            put("cancelButtonText", survey.cancelButtonText)
            put("editButtonText", survey.editButtonText)
            put("recoverButtonText", survey.recoverButtonText)
            put("thankYouMessage", survey.thankYouMessage)
            put("showSubmitButton", survey.showSubmitButton)
            put("canEdit", survey.canEdit)
            put("status", survey.status?.name)
            put("saveDate", survey.saveDate?.time)
            put("sendDate", survey.sendDate?.time)
        }
        // CONFLICT_REPLACE makes inserting a survey with a known key overwrite the existing row
        // instead of failing.
        it.insert("survey", SQLiteDatabase.CONFLICT_REPLACE, row)
        // Each question's sortOrder is its index, so the list order survives the round trip. Null
        // questions insert nothing.
        survey.questions.orEmpty().forEachIndexed { index, question ->
            it.insert("survey_question", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("id", question.id)
                put("surveyId", survey.id)
                put("type", question.type)
                put("text", question.text)
                put("options", question.options?.let { options -> JSONArray(options).toString() })
                put("min", question.min)
                put("max", question.max)
                put("sortOrder", index)
            })
        }
    }

    override fun saveAnswers(chatId: Long, surveyId: Long, answers: List<SurveyAnswer>) = write {
        // First removes this chat's old answers to this survey's questions, so the given list
        // becomes the full set; an empty list just clears them.
        it.delete("survey_answer", "chatId = ? AND surveyQuestionId IN (SELECT id FROM survey_question WHERE surveyId = ?)", arrayOf<Any>(chatId, surveyId))
        for (answer in answers) {
            it.insert("survey_answer", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                put("surveyQuestionId", answer.surveyQuestionId)
                put("chatId", chatId)
                put("valueInt", answer.valueInt)
                put("valueString", answer.valueString)
            })
        }
    }

    /**
     * Only status and sendDate change, and a null sendDate clears the stored one. A uuid with no
     * row updates nothing.
     */
    override fun updateStatus(chatMessageUuid: String, status: SurveyStatus, sendDate: Date?) = write {
        it.update("survey", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("status", status.name)
            put("sendDate", sendDate?.time)
        }, "chatMessageUuid = ?", arrayOf(chatMessageUuid))
    }

    private fun write(block: (androidx.sqlite.db.SupportSQLiteDatabase) -> Unit) {
        // Room rejects these blocking writes on the main thread. runInTransaction makes each block
        // all-or-nothing, so a failure cannot leave, for example, a survey stored without its
        // questions.
        database.assertNotMainThread()
        database.runInTransaction { block(database.openHelper.writableDatabase) }
    }
}
