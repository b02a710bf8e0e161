package explore;

/**
 * What the fragment component offers ExploreFragment's Hilt base: the base checks that its component is one.
 */
public interface ExploreFragmentInjector {
}
