package selfie;

/** What the fragment component gives the selfie screen's Hilt base: nothing to inject; its type is checked. */
public interface SelfieFragmentInjector {
}
