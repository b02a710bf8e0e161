package settingsappearance;

/**
 * What the fragment component offers SettingsAppearanceFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsAppearanceFragment_GeneratedInjector {
}
