package entities;

/** An image by URL; signatureKey changes when the image does. */
public class ImageReference {
    public String url;
    public String signatureKey;
}
