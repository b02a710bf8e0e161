package editprofile;

/**
 * What the fragment component offers SettingsEditProfileNameFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsEditProfileNameFragment_GeneratedInjector {
}
