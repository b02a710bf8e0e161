/*
 * Settings list item that shows a section title, given as an int, and is compared and hashed by
 * that value alone.
 */
package app.dispatch2;

public final class Header implements SettingsItem {
    /**
     * A plain int, so equals uses == and there is no null case.
     */
    public final int title;

    public Header(int title) {
        this.title = title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Header)) {
            return false;
        }
        return this.title == ((Header) obj).title;
    }

    public int hashCode() {
        return Integer.hashCode(this.title);
    }

    public String toString() {
        return android.support.v4.media.session.a.m(new StringBuilder("Header(title="), this.title, ")");
    }
}
