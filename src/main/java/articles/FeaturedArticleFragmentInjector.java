package articles;

/** What the fragment component offers FeaturedArticleFragment's Hilt base: the base checks that its component is one. */
public interface FeaturedArticleFragmentInjector {
}
