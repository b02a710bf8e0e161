package profilesetup;

/**
 * What the fragment component offers ProfileSetupShareProfileFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface ProfileSetupShareProfileFragment_GeneratedInjector {
}
