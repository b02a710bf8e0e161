package imagekeys;

import images.ImageKey;

/** Room converter for an ImageKey column: stored as "type:id". */
public final class ImageKeyConverter {
    private ImageKeyConverter() {
    }

    public static String fromImageKey(ImageKey key) {
        return key == null ? null : key.getType() + ":" + key.getId();
    }
}
