package profilesetup;

/**
 * What the fragment component offers ProfileSetupGpsFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface ProfileSetupGpsFragment_GeneratedInjector {
}
