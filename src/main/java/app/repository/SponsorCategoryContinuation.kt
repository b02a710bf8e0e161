/*
 * Fetches the sponsor categories of the event in AppFlags, then passes them to
 * sponsorCategoryDeleter twice: first their ids, then the full categories.
 */
package app.repository

import app.flags.AppFlags

/**
 * Update sponsor categories for active event
 */
internal suspend fun SponsorRepository.updateSponsorCategories() {
    val sponsorCategories = sponsorApi.getCategories(eventId = AppFlags.eventId)

    sponsorCategoryDeleter.deleteCategories(sponsorCategories.map { it.id })
    sponsorCategoryDeleter.deleteAndSaveCategories(sponsorCategories)
}
