package app.dispatch2;

/**
 * Marker interface with no methods, implemented by settings entries such as ValueButton.
 */
public interface SettingsItem {
}
