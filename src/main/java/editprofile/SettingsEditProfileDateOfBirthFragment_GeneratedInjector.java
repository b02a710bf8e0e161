package editprofile;

/**
 * What the fragment component offers SettingsEditProfileDateOfBirthFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsEditProfileDateOfBirthFragment_GeneratedInjector {
}
