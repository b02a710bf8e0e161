package app.entity

import nu.veldezo.event_core.data.model.RankingPagedCollection

/** A cached page of a ranking: the event it belongs to, its offset and the page. */
data class RankingCollectionEntity(
    val eventId: Long,
    val offset: Long,
    val collection: RankingPagedCollection,
)
