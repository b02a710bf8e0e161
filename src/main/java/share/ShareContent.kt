package share

/** What a share link points at (d_2.a0): its path, the event it belongs to, and one query parameter. */
data class ShareContent(
    val path: String,
    val eventId: Long?,
    val parameterName: String,
    val parameterValue: Any?,
)
