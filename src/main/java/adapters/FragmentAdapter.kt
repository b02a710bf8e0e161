package adapters

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a screen's detail list, for [fragment]; with [stableIds] each row keeps its id. Nothing in the
 * code hands it rows yet, so it shows none.
 */
class FragmentAdapter(private val fragment: Fragment, stableIds: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        setHasStableIds(stableIds)
    }

    override fun getItemCount() = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(fragment.requireContext())) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
