package catalog

/** Kinds of purchasable things, by the typeId the backend sends. */
enum class PurchasableType(val value: Int) {
    ITEM(1),
    TICKET(2),
}
