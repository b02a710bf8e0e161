package profilesetup;

/**
 * What the fragment component offers ProfileSetupRoleFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface ProfileSetupRoleFragment_GeneratedInjector {
}
