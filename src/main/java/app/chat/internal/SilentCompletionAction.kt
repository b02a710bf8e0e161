/*
 * No-op completion callback for callers that need nothing done afterwards.
 */
package app.chat.internal

object SilentCompletionAction : () -> Unit {
    override fun invoke() {
    }
}
