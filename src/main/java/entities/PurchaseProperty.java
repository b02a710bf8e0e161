package entities;

/** A named value of a purchased item, grouped under a section. */
public class PurchaseProperty {
    public String section;
    public String name;
    public String value;
}
