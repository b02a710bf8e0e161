package newsletterdi;

/** What the fragment component offers NewsletterBottomSheetFragment's Hilt base: the base checks that its component is one. */
public interface NewsletterBottomSheetFragmentInjector {
}
