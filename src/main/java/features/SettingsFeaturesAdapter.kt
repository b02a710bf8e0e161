package features

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import nu.veldezo.event_core.global.Feature

/** The features list of the settings: a row per feature, its switch showing whether the loaded event has it on. */
class SettingsFeaturesAdapter(private val onClick: (Feature) -> Unit) :
    ListAdapter<Feature, SettingsFeaturesAdapter.Holder>(Diff) {

    class Holder(val row: SwitchMaterial) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SwitchMaterial(parent.context).apply { isClickable = false })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val feature = getItem(position)
        holder.row.text = feature.name
        holder.row.isChecked = feature.isEnabled()
        holder.row.setOnClickListener { onClick(feature) }
    }

    private object Diff : DiffUtil.ItemCallback<Feature>() {
        override fun areItemsTheSame(oldItem: Feature, newItem: Feature) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Feature, newItem: Feature) = oldItem == newItem
    }
}
