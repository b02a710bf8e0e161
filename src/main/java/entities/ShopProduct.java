package entities;

import java.util.List;

/** A product offered in a chat (table shop_product); prices in cents. */
public class ShopProduct {
    public String uuid;
    public int typeCode;
    public int templateCode;
    public long numberOfImages;
    public String name;
    public String description;
    public long minimumQuantity;
    public long maximumQuantity;
    public long startQuantity;
    public String buyButtonText;
    public String currency;
    public Integer price;
    public Integer tax;
    public Integer priceInclTax;
    public List<String> paymentOptions;

    /** The product as a chat card shows it. */
    public ShopProduct product() {
        return this;
    }

    public String getTitle() {
        return name;
    }
}
