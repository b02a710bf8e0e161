package entities;

import java.util.List;

/**
 * One bought item or ticket of a collection: what was bought (purchasable), the codes shown at the
 * door, its properties, and optional proof and artwork images.
 */
public class PurchasedItem {
    public String uuid;
    public Purchasable purchasable;
    public List<PurchaseProperty> properties;
    public ImageReference proof;
    public ImageReference artwork;

    public Purchasable purchasable() {
        return purchasable;
    }
}
