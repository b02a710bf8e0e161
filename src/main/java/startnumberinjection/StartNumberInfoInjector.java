package startnumberinjection;

/** What the fragment component offers StartNumberInfoBottomSheetFragment's Hilt base: the base checks that its component is one. */
public interface StartNumberInfoInjector {
}
