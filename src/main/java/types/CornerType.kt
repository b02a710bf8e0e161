package types

/** Which corners of a chat image are rounded. */
enum class CornerType {
    ALL,
    TOP,
    BOTTOM,
    LEFT,
    TOP_LEFT,
}
