/*
 * Builds each row in code: a title over a nested picker list of that setting's units. The checked
 * unit is the one whose type string equals the string stored under the setting's preference key. A
 * pick is mapped from its position back to the unit.
 */
package settingsunits

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.EventUnit
import app.dispatch2.UnitSetting
import app.preferences.PreferenceHolder
import picker.PickerAdapter

/**
 * The units screen's list: a row per unit setting, its title over its units, the stored one checked; a chosen unit
 * goes to [onUnitSelected]. [items] are replaced by DispatchLambda 10, which dispatches the diff.
 */
class ModuleAdapter(private val onUnitSelected: (EventUnit) -> Unit) : RecyclerView.Adapter<ModuleAdapter.Holder>() {

    val items = mutableListOf<Any>()

    /**
     * The row's views are created here and added in order, so the title sits above the options
     * list.
     */
    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val title = TextView(row.context).also { row.addView(it) }
        val options = RecyclerView(row.context).apply { layoutManager = LinearLayoutManager(row.context) }.also { row.addView(it) }
    }

    override fun getItemCount() = items.size

    /**
     * Vertical, full-width rows whose height follows their content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every entry of items must be a UnitSetting; any other value throws ClassCastException
        // here.
        val setting = items[position] as UnitSetting
        @Suppress("UNCHECKED_CAST")
        val units = setting.items as List<EventUnit>
        // Null when nothing is stored under this key.
        val stored = PreferenceHolder.defaultPreferences.getString(setting.prefsKey, null)
        holder.title.setText(setting.title)
        // When no unit's type string equals the stored value, or nothing is stored, indexOfFirst
        // gives -1 and coerceAtLeast checks the first unit.
        holder.options.adapter = PickerAdapter(units, units.indexOfFirst { it.type.toString() == stored }.coerceAtLeast(0)) {
            // The picker reports a position, which is turned back into its unit.
            onUnitSelected(units[it])
        }
    }
}
