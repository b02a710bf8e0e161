package tickets

import entities.AppUser

/** Whose ticket a ticket page shows: the app user's own ("you"), or another user's by id. */
class TicketHolderName(@JvmField val text: String, @JvmField val isAppUser: Boolean) {
    companion object {
        @JvmStatic
        fun of(appUser: AppUser?, ownerUserId: Long?, youText: String): TicketHolderName =
            if (ownerUserId == null || ownerUserId == appUser?.userId) TicketHolderName(youText, true)
            else TicketHolderName("#$ownerUserId", false)
    }
}
