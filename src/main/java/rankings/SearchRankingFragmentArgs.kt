package rankings

import android.os.Bundle
import androidx.navigation.NavArgs

/** The ranking search's arguments (main_nav_graph's searchRankingFragment), as Safe Args would write them. */
data class SearchRankingFragmentArgs(val raceId: Long = -1L, val raceIdLive: Long = -1L) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SearchRankingFragmentArgs(bundle.getLong("raceId", -1L), bundle.getLong("raceIdLive", -1L))
    }
}
