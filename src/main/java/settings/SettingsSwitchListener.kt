package settings

import functions.SuspendAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * A switch row's change (action, checked) handed to the settings list's switch callback. [kind] is the row's
 * kind as the adapter gives it: 0 a notification switch, 1 a switch saved on the server.
 */
class SettingsSwitchListener(val adapter: SettingsAdapter, val kind: Int) : SuspendAction {
    override fun invoke(action: Any?, isChecked: Any?): Any? = adapter.onSwitchChange?.invoke(action as SettingsSwitchAction, isChecked as Boolean)
}
