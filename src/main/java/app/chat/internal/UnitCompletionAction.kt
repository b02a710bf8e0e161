/*
 * No-op completion callback; invoking it has no effect.
 */
package app.chat.internal

object UnitCompletionAction : () -> Unit {
    override fun invoke() {
    }
}
