package fragments;

/**
 * What the fragment component offers SearchEventsFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SearchEventsFragmentInjector {
}
