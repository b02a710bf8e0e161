package editprofileemail;

/**
 * What the fragment component offers SettingsEditProfileEmailFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsEditProfileEmailFragment_GeneratedInjector {
}
