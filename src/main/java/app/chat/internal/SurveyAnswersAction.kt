package app.chat.internal

import entities.SurveyWithQuestions
import entity.SurveyAnswer
import kotlinx.coroutines.CoroutineScope

/** On the main thread: hands the survey's stored answers to onResult, and calls onAnswers when there are any. */
class SurveyAnswersAction(
    private val repository: SurveyRepository,
    private val chatId: Long,
    private val answers: List<SurveyAnswer>,
    private val onResult: (Any?) -> Unit,
    private val survey: SurveyWithQuestions,
    private val onAnswers: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(answers)
        if (answers.isNotEmpty()) onAnswers()
    }
}
