package images

/** Identifies a stored or cached image: what it belongs to (e.g. "QUEUE_ITEM") and that thing's id. */
data class ImageKey(val type: String, val id: Long)
