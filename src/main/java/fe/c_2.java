package fe;

/**
 * A minified base class that the survey could not identify: `app.tracking.IndexedItem` extends it and uses none
 * of its members, so it holds none.
 */
public abstract class c_2 {
}
