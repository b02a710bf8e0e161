/*
 * Builds a lookup array once at class load, indexed by HeaderButtonColor ordinal, that gives case
 * numbers 1 to 4. Any slot not set keeps 0.
 */
package app.dispatch2;

import nu.veldezo.event_core.data.model.HeaderButtonColor;

// Maps HeaderButtonColor ordinals to the case indices used by switches over HeaderButtonColor.
public abstract class HeaderButtonColorOrdinals {
    public static final int[] $SwitchMap$nu$veldezo$event_core$data$model$HeaderButtonColor;

    static {
        // The array is sized from values(), so every ordinal present at run time falls within
        // bounds.
        int[] is = new int[HeaderButtonColor.values().length];
        try {
            is[HeaderButtonColor.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeaderButtonColor.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeaderButtonColor.TRANSPARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[HeaderButtonColor.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nu$veldezo$event_core$data$model$HeaderButtonColor = is;
    }
}
