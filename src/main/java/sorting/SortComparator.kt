package sorting

import tickets.TicketPage

/** The comparators of the chat cards, by id: 13 puts the app user's tickets first, then orders them by name. */
class SortComparator(private val id: Int) : Comparator<TicketPage> {
    override fun compare(a: TicketPage, b: TicketPage): Int =
        compareValuesBy(a, b, { !it.holderName.isAppUser }, { it.ticket.purchasable?.name })
}
