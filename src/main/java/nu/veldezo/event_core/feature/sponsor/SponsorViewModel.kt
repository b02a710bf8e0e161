/*
 * Exposes every sponsor_category row as Room LiveData and runs updateSponsorCategories once
 * through reload in viewModelScope. Any write to that table re-runs the query, so observers see
 * changes without another call.
 */
package nu.veldezo.event_core.feature.sponsor

import androidx.lifecycle.viewModelScope
import base.PxDataViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.database.ProfileSaveTask
import app.database.SponsorCategoryDeleter as SponsorDao
import app.repository.updateSponsorCategories
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.room.RoomSQLiteQuery
import app.repository.SponsorRepository
import app.sponsor.SponsorAnalytics

@HiltViewModel
class SponsorViewModel @Inject constructor(
    private val sponsorRepository: SponsorRepository,
    val analytics: SponsorAnalytics
) : PxDataViewModel() {

    // Observes all stored sponsor categories.
    val sponsorCategories = run {
        // Throws ClassCastException if the repository's dao is not of the imported SponsorDao
        // type.
        val dao = sponsorRepository.dao as SponsorDao
        // 0 bind arguments, since the query has no placeholders.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM sponsor_category", 0)
        dao.database.invalidationTracker.createLiveData(arrayOf("sponsor_category"), false, ProfileSaveTask(dao, 16, statement))
    }

    init {
        viewModelScope.launch {
            reload()
        }
    }

    override suspend fun load() = sponsorRepository.updateSponsorCategories()
}
