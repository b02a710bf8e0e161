package com.bumptech.glide;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * A holder of merged library statics (not Glide's): Compose UI's materializeModifier and TextUnit functions on a text unit's packed long
 * (its value's float bits below, its unit type in bits 32 to 39, 0 for unspecified).
 */
public final class c_2 {

    private c_2() {
    }

    /** TextUnit.isUnspecified. */
    public static boolean B(long textUnit) {
        return (textUnit & 0xff00000000L) == 0L;
    }

    /** Int.sp. */
    public static long v(int value) {
        return TextUnitKt.getSp(value);
    }

    /** checkArithmetic: an unspecified unit takes no arithmetic. */
    public static void i(long textUnit) {
        if (B(textUnit)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** pack(unitType, value). */
    public static long H(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Compose UI's materializeModifier: [modifier] with its composed parts resolved in [composer]. */
    public static androidx.compose.ui.Modifier E(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
