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

    /** The user a ticket was bought for (by id); null for the app user's own. */
    public Long ownerUserId;

    public Owner getOwner() {
        return new Owner(ownerUserId);
    }

    /** A ticket's owner, as the tickets card tells the app user's own apart. */
    public static final class Owner {
        public final Long userId;

        public Owner(Long userId) {
            this.userId = userId;
        }
    }
}
