package items

import model.ProductCategory

/** A page of the product purchase screen: a product of the shop with its category. */
class ProductItem(@JvmField val product: Product) {
    class Product(val category: ProductCategory)
}
