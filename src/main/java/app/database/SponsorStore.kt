package app.database

import nu.veldezo.event_core.data.model.SponsorCategory

/** The `sponsor_category` table: the selected event's sponsors by category. */
interface SponsorStore {
    /** Deletes every category whose id is not among [ids]. */
    suspend fun deleteCategories(ids: List<Long>)
    suspend fun deleteAndSaveCategories(categories: List<SponsorCategory>)
    suspend fun getCategories(): List<SponsorCategory>
    suspend fun deleteSponsorsAndCategories()
}
