package model

/** What a shop product is sold as: an item or a ticket (the purchasable kinds). */
enum class ProductCategory { ITEM, TICKET }
