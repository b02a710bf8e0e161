/*
 * Field-less catalog entry. Every ProductItem equals every other, hashes to one fixed value and
 * prints as Product.
 */
package app.dispatch2;

import catalog.CatalogEntry;

public final class ProductItem extends CatalogEntry {
    public static final ProductItem instance = new ProductItem();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductItem)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return -1964527821;
    }

    public final String toString() {
        return "Product";
    }
}
