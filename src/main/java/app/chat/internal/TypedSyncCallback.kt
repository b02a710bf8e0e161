/*
 * Sends a chat message through the syncer once a prerequisite lookup has finished, whatever the
 * lookup returned. kind only chooses which details type the result is checked against: 0 is group,
 * 1 is device, 2 is survey and any other value is user. A type mismatch throws ClassCastException
 * before the message is sent.
 */
package app.chat.internal

import entities.ChatMessage
import relation.DeviceDetails
import relation.GroupDetails
import relation.SurveyDetails
import relation.UserDetails
import session.ChatSession

class TypedSyncCallback(
    private val syncer: ChatSync,
    private val message: ChatMessage,
    private val session: ChatSession.Params,
    private val onResult: (Any?) -> Unit,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            0 -> {
                result as GroupDetails
            }
            1 -> {
                result as DeviceDetails
            }
            2 -> {
                result as SurveyDetails
            }
            else -> {
                result as UserDetails
            }
        }
        syncer.send(message, session, onResult)
    }
}
