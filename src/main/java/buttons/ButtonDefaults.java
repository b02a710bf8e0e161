package buttons;

/** The participant detail's button defaults: the full alpha of an enabled button. */
public final class ButtonDefaults {
    public static final int DEFAULT_VALUE = 255;

    private ButtonDefaults() {
    }
}
