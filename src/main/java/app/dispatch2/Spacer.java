/*
 * Settings list item with no data. It keeps Object's identity equality, so only INSTANCE itself
 * matches INSTANCE.
 */
package app.dispatch2;

public final class Spacer implements SettingsItem {
    public static final Spacer INSTANCE = new Spacer();
}
