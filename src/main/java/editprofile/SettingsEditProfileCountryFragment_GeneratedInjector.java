package editprofile;

/**
 * What the fragment component offers SettingsEditProfileCountryFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsEditProfileCountryFragment_GeneratedInjector {
}
