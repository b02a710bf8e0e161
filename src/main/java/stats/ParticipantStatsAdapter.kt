package stats

import app.dispatch2.StatItem
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Positions
import statgrid.StatGroupItemAdapter

/** The result page's positions: overall, by gender and by category, those the participant has. */
class ParticipantStatsAdapter : StatGroupItemAdapter(1) {
    fun submitList(positions: Positions?) = submitList(
        listOfNotNull(
            positions?.overall?.let { StatItem(0, it.toString(), null, R.string.participant_detail_stat_overall) },
            positions?.gender?.let { StatItem(1, it.toString(), null, R.string.participant_detail_stat_gender) },
            positions?.category?.let { StatItem(2, it.toString(), null, R.string.participant_detail_stat_category) },
        )
    )
}
