package editprofile;

/**
 * What the fragment component offers SettingsEditProfileRoleFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsEditProfileRoleFragment_GeneratedInjector {
}
