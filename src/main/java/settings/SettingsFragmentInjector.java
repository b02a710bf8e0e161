package settings;

/** What the fragment component offers SettingsFragment's Hilt base (the cast in its injection). */
public interface SettingsFragmentInjector {
}
