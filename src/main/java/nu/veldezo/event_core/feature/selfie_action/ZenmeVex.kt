/*
 * Lists the selfie actions, each with the drawable and string resource shown for it in the action
 * list.
 */
package nu.veldezo.event_core.feature.selfie_action

import events.tracx.courseduduc.R

enum class ZenmeVex(val iconRes: Int, val titleRes: Int) {
    SHARE(R.drawable.ic_participants, R.string.selfie_action_share),
    REMOVE(R.drawable.ic_trash, R.string.selfie_action_remove),
    NEW(R.drawable.ic_camera, R.string.selfie_action_new_selfie),
}
