/*
 * Settings list item holding an optional image URL and required overlay text, compared and hashed
 * by both.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

public final class Image implements SettingsItem {
    public final String imageUrl;
    public final String overlayText;

    public Image(String imageUrl, String overlayText) {
        // Only overlayText is checked; imageUrl may be null.
        Intrinsics.checkNotNullParameter(overlayText, "overlayText");
        this.imageUrl = imageUrl;
        this.overlayText = overlayText;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Image)) {
            return false;
        }
        Image image = (Image) obj;
        if (!Intrinsics.areEqual(this.imageUrl, image.imageUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.overlayText, image.overlayText);
    }

    public int hashCode() {
        String str = this.imageUrl;
        // A null imageUrl adds 0, so two items with no URL and the same text hash equal.
        return this.overlayText.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    public String toString() {
        return "Image(imageUrl=" + this.imageUrl + ", overlayText=" + this.overlayText + ")";
    }
}
