package settingsfeatures;

/**
 * What the fragment component offers SettingsFeaturesFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsFeaturesFragmentComponent {
}
