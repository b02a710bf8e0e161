package profilesetup;

/**
 * What the fragment component offers ProfileSetupImageFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface ProfileSetupImageFragment_GeneratedInjector {
}
