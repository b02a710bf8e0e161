package ui;

/** A status indicator (e.g. GPS on or off): the colour and the icon it is drawn with. */
public abstract class StatusIndicator {
    public final int colorRes;
    public final int iconRes;

    protected StatusIndicator(int colorRes, int iconRes) {
        this.colorRes = colorRes;
        this.iconRes = iconRes;
    }
}
