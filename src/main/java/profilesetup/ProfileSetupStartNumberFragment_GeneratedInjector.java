package profilesetup;

/**
 * What the fragment component offers ProfileSetupStartNumberFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface ProfileSetupStartNumberFragment_GeneratedInjector {
}
