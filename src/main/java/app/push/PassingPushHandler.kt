/*
 * Forwards only new_passing and participant_state_changed pushes, with the data's passing value or
 * null, to PushMessageService as silent pushes; other types do nothing.
 */
package app.push

import nu.veldezo.event_core.feature.push.PushMessageService

class PassingPushHandler(
	private val eventType: String,
	private val service: PushMessageService,
	private val data: Map<String, String>,
) {

	suspend operator fun invoke() {
		if (eventType == "new_passing" || eventType == "participant_state_changed") {
			PushMessageService.handleSilentPush(service, eventType, data["passing"])
		}
	}

}
