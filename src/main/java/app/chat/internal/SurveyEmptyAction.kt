package app.chat.internal

import kotlinx.coroutines.CoroutineScope

/** On the main thread: no survey is stored under the key, so there are no answers. */
class SurveyEmptyAction(private val onResult: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onResult(null)
}
