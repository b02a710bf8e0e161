package entities;

/** What a purchased item is: its type (PurchasableType value), name, codes and price in cents. */
public class Purchasable {
    public int typeId;
    public String name;
    public String description;
    public String scanCode;
    public String humanReadableCode;
    public Integer price;
    public String currency;
}
