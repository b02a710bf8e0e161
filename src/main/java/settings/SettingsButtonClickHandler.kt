package settings

import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsItem

class SettingsButtonClickHandler(
    val viewModel: SettingsAdapter, val switchId: Int
) : (Any?) -> Any? {

    /**
     * p0 must be an Int item position, or the cast throws.
     */
    override fun invoke(p0: Any?): Any? = when (switchId) {
        0 -> {
            val index: Int = p0 as Int
            // Case 0 ignores the position and always sends the image action.
            viewModel.onItemClick(SettingsButtonAction.IMAGE)

        }

        1 -> {
            val index: Int = p0 as Int
            viewModel.onItemClick((viewModel.getItem(index) as SettingsItem.Button).action)
        }

        else -> {
            val index: Int = p0 as Int
            viewModel.onItemClick((viewModel.getItem(index) as SettingsItem.ValueButton).action)
        }
    }

}
