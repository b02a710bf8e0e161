package types

/**
 * What a chat message shows, from its type. The first three show their text as it is; the cards at
 * ordinals 6, 8 and 10 (tickets, web widget, timetable) sit on the screen's background.
 */
enum class MessageKind {
    TEXT,
    PHOTO,
    VIDEO,
    SURVEY,
    SHOP_PRODUCT,
    PURCHASED_ITEMS,
    TICKETS,
    WEB_PAGE,
    WEB_WIDGET,
    LINK,
    TIMETABLE,
    UNKNOWN,
    ;

    companion object {
        /** The photo kind, as the holders that say "image" name it. */
        @JvmField
        val IMAGE = PHOTO

        /** The kind of a message type (TEXT, PHOTO, ...). */
        @JvmStatic
        fun of(type: String?): MessageKind = entries.firstOrNull { it.name == type } ?: UNKNOWN
    }
}
