package savedevents;

/**
 * What the fragment component offers SavedEventsFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SavedEventsFragmentInjector {
}
