package statsgrid

import statgrid.StatGroupItemAdapter

/** The result page's stats grid, [itemCount] cells to a row. */
class StatsGridAdapter(itemCount: Int) : StatGroupItemAdapter(itemCount)
