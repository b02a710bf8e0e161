package race

import androidx.fragment.app.Fragment
import explore.ExploreRowAdapter
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Race

/** The event's races on the explore screen, with their start. */
class ExploreRaceAdapter(fragment: Fragment, onClick: (Race) -> Unit) :
    ExploreRowAdapter<Race>({ it.name to it.start?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)) }, onClick)
