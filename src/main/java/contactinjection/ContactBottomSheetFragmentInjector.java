package contactinjection;

/** What the fragment component offers ContactBottomSheetFragment's Hilt base: the base checks that its component is one. */
public interface ContactBottomSheetFragmentInjector {
}
