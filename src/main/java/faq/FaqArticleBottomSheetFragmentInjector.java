package faq;

/** What the fragment component offers FaqArticleBottomSheetFragment's Hilt base: the base checks that its component is one. */
public interface FaqArticleBottomSheetFragmentInjector {
}
