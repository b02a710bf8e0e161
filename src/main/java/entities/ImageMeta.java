package entities;

import images.ImageKey;

import java.util.Date;

/** An image stored on the device under its key (table image_meta). */
public class ImageMeta {
    public ImageKey imageKey;
    public int width;
    public int height;
    public String format;
    public String imagePath;
    public Date updatedAt;
}
