package editprofilepassword;

/**
 * What the fragment component offers SettingsEditProfilePasswordFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsEditProfilePasswordFragment_GeneratedInjector {
}
