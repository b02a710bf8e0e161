package catalog;

/** An entry of the plus subscription's catalogue (a plan or a one-time product). */
public abstract class CatalogEntry {
}
