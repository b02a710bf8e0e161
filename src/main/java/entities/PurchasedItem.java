package entities;

import java.util.Map;

/** One bought item or ticket of a collection; code is what is shown at the door. */
public class PurchasedItem {
    public String uuid;
    public String name;
    public String code;
    public Map<String, String> properties;
}
