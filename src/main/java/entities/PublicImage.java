package entities;

import images.ImageKey;

/** An image the chat backend serves at a URL, under its key (table public_image). */
public class PublicImage {
    public ImageKey imageKey;
    public String url;
    public int width;
    public int height;
    public String format;

    /** The file name its url ends in. */
    public String getName() {
        return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
    }
}
