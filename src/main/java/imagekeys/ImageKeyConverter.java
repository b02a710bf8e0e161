package imagekeys;

import images.ImageKey;

/** Room converter for an ImageKey column: stored as "type:id". */
public final class ImageKeyConverter {
    private ImageKeyConverter() {
    }

    public static String fromImageKey(ImageKey key) {
        return key == null ? null : key.getType() + ":" + key.getId();
    }

    /** The key stored as "type:id"; the type may hold ':' itself. */
    public static ImageKey toImageKey(String value) {
        if (value == null) {
            return null;
        }
        int colon = value.lastIndexOf(':');
        return new ImageKey(value.substring(0, colon), Long.parseLong(value.substring(colon + 1)));
    }
}
