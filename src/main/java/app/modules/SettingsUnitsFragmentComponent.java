package app.modules;

/**
 * What the fragment component offers SettingsUnitsFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsUnitsFragmentComponent {
}
