package settingspincode;

/**
 * What the fragment component offers SettingsPinCodeFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface SettingsPinCodeFragmentComponent {
}
