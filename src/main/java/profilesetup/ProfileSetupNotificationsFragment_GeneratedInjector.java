package profilesetup;

/**
 * What the fragment component offers ProfileSetupNotificationsFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface ProfileSetupNotificationsFragment_GeneratedInjector {
}
