package eventsfiltermapinjection;

/**
 * What the fragment component offers EventsFilterMapFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface EventsFilterMapFragmentInjector {
}
