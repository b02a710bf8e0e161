package articles;

/** What the fragment component offers GeneralArticleFragment's Hilt base: the base checks that its component is one. */
public interface GeneralArticleFragmentInjector {
}
