package entities;

/** A product offered in a chat (table shop_product). */
public class ShopProduct {
    public String uuid;
    public String typeCode;
    public String templateCode;
    public String name;
    public String description;
    public String buyButtonText;
    public String currency;
    public double price;
    public double priceInclTax;
}
