package entities;

import java.util.List;

/** The items (type ITEM) or tickets (type TICKET) the app user bought in one show. */
public class PurchasedItemCollection {
    public String uuid;
    public long showId;
    public String type;
    public String name;
    public List<PurchasedItem> items;
}
