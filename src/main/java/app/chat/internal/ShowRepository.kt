package app.chat.internal

import app.chat.dao.ShowDao
import com.garnoro.close.api.facade.ShowApiFacade
import entities.Show

/** A show's details as the backend serves them. Blocking: call off the main thread. */
class ShowRepository(
    private val showDao: ShowDao,
    @JvmField val imageRepository: ImageRepository,
    private val showApiFacade: ShowApiFacade,
) {
    fun getShow(showId: Long): Show = showApiFacade.getShow(showId)

    /** The show, or null when the backend has none under this id (or cannot be reached). */
    fun findShow(showId: Long): Show? = try {
        getShow(showId)
    } catch (e: Exception) {
        null
    }
}
