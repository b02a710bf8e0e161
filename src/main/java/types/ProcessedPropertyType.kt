package types

/** Properties of a purchased item that are shown as images rather than rows. */
enum class ProcessedPropertyType {
    PURCHASED_ITEM_PROOF,
    PURCHASED_ITEM_ARTWORK,
}
