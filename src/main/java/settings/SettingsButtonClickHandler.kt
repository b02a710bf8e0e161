/*
 * Turns a settings row click into a SettingsButtonAction on the adapter, with switchId choosing
 * the lookup. A switchId of 0 sends IMAGE, 1 reads the action from a Button2 row, and any other
 * value reads it from a ValueButton row.
 */
package settings

import nu.veldezo.event_core.data.model.SettingsButtonAction
import app.dispatch2.Button2
import app.dispatch2.ValueButton

class SettingsButtonClickHandler(
    val viewModel: SettingsAdapter, val switchId: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? = when (switchId) {
        0 -> {
            val index: Int = p0 as Int
            viewModel.onItemClick(SettingsButtonAction.IMAGE)

        }

        1 -> {
            val index: Int = p0 as Int
            // The argument must be an Int index into currentList, and the row there must match the
            // expected type, or a cast fails.
            viewModel.onItemClick((viewModel.currentList[index] as Button2).action)
        }

        else -> {
            val index: Int = p0 as Int
            viewModel.onItemClick((viewModel.currentList[index] as ValueButton).action)
        }
    }

}
