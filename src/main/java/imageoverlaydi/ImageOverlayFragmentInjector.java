package imageoverlaydi;

/** What the fragment component offers ImageOverlayFragment's Hilt base: the base checks that its component is one. */
public interface ImageOverlayFragmentInjector {
}
