package loadmore

import statgrid.StatGroupItemAdapter

/** The row below the comparison list: the participant's live ranking, when there is one. */
class LoadingAdapter : StatGroupItemAdapter(1)
