package statlist

import androidx.fragment.app.Fragment
import statgrid.StatGroupItemAdapter

/** The participant detail's comparison list: one row a figure. */
class StatItemAdapter(val fragment: Fragment) : StatGroupItemAdapter(1)

/** The space below each row of the comparison list, as below the split stats' rows. */
typealias ComparisonItemDecoration = mellarel.MellaRelStatsItemDecoration
