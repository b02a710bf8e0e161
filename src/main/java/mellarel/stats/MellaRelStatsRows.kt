package mellarel.stats

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMellarelStatsBinding
import app.views.IndicatorBinding
import events.tracx.courseduduc.R
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.TimingLoopType

/** A split's row; [job] keeps its duration running during the race. */
class MellaRelStatsViewHolder(val binding: ItemMellarelStatsBinding, val lifecycleOwner: LifecycleOwner) :
    RecyclerView.ViewHolder(binding.root) {
    var job: Job? = null
}

/** The row between two splits; [job] keeps its time running during the race. */
class MellaRelStatsTransitionViewHolder(val binding: IndicatorBinding, val lifecycleOwner: LifecycleOwner) :
    RecyclerView.ViewHolder(binding.root) {
    var job: Job? = null
}

/** The icon of a split: the finish's, or a split's. */
val TimingLoopType.iconRes: Int
    get() = if (this == TimingLoopType.FINISH) R.drawable.ic_ranking else R.drawable.ic_timeline

/** The split stats' rows are the same when equal (splits and transitions alike). */
class MellaRelStatsDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
