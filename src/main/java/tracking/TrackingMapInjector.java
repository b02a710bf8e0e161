package tracking;

/**
 * What the fragment component offers TrackingMapFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection) and then takes the analytics it injects from the component.
 */
public interface TrackingMapInjector {
}
