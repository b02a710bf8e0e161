package status;

/** A status badge: the colour and the icon it is drawn with. */
public abstract class StatusBadge {
    public final int colorRes;
    public final int iconRes;

    protected StatusBadge(int colorRes, int iconRes) {
        this.colorRes = colorRes;
        this.iconRes = iconRes;
    }
}
