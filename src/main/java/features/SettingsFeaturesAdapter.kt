package features

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import nu.veldezo.event_core.global.Feature

/**
 * The features list of the settings: a row per feature, its switch showing whether the loaded event has it on.
 * [items] are replaced by DispatchLambda 9, which dispatches the diff.
 */
class SettingsFeaturesAdapter(private val onClick: (Feature) -> Unit) : RecyclerView.Adapter<SettingsFeaturesAdapter.Holder>() {

    val items = mutableListOf<Feature>()

    class Holder(val row: SwitchMaterial) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SwitchMaterial(parent.context).apply { isClickable = false })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val feature = items[position]
        holder.row.text = feature.name
        holder.row.isChecked = feature.isEnabled()
        holder.row.setOnClickListener { onClick(feature) }
    }
}
