package sportfilter

import nu.veldezo.event_core.data.model.Sport

/** A list of sports with their event counts; a tap picks the sport. */
interface SportFilterAdapter {
    fun getItem(position: Int): Any?
    fun onSportClick(sport: Sport)
}

/** The sports as chips; a tap picks the sport. */
interface SportChipAdapter {
    fun getItem(position: Int): Any?
    fun onSportClick(sport: Sport)
}
