package articles;

/** What the fragment component offers ArticleBottomSheetFragment's Hilt base: the base checks that its component is one. */
public interface ArticleBottomSheetFragmentInjector {
}
