package hc

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

/** The pull-to-refresh of a screen, by [kind]; 18: the global profile fetches the profile again. */
class RefreshHandler(private val kind: Int, private val target: Any) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if (kind == 18) {
            (target as GlobalProfileFragment).viewModel.loadGlobalProfile()
        }
    }
}
