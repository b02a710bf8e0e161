/*
 * Resolves the color for a header button from its HeaderButtonColor. headerButtonTint wraps its
 * result in a single-color ColorStateList, and backgroundColor returns a raw color int that may
 * come from the theme. In both methods PRIMARY and SECONDARY map to the app's primary and
 * secondary colors and TRANSPARENT maps to 0. DEFAULT and null give the primary color for the tint
 * but the theme's backgroundColor attribute for the background.
 */
package app.dispatch2;

import com.google.android.material.color.MaterialColors;
import android.content.Context;
import android.content.res.ColorStateList;

import events.tracx.courseduduc.R;

import app.flags.AppFlags;

import runtime.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import nu.veldezo.event_core.data.model.HeaderButtonColor;

public final class HeaderButtonColors {

    public static ColorStateList headerButtonTint(HeaderButtonColor headerButtonColor) {
        int colorPrimary;
        if (headerButtonColor != null) {
            switch (headerButtonColor) {
                case PRIMARY:
                    colorPrimary = AppFlags.primaryColor();
                    break;
                case SECONDARY:
                    colorPrimary = AppFlags.secondaryColor();
                    break;
                case TRANSPARENT:
                    // 0 is a fully transparent ARGB value, so the tint shows no color.
                    colorPrimary = 0;
                    break;
                case DEFAULT:
                    colorPrimary = AppFlags.primaryColor();
                    break;
                // Any constant not listed above throws instead of producing a color.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // A null color falls back to the primary color rather than throwing.
            colorPrimary = AppFlags.primaryColor();
        }
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(colorPrimary);
        Intrinsics.checkNotNullExpressionValue("let(...)", colorStateListValueOf);
        return colorStateListValueOf;
    }

    public static int backgroundColor(Context context, HeaderButtonColor headerButtonColor) {
        int color;
        if (headerButtonColor == null) {
            // The theme lookup uses 0 as its default, so an unresolved backgroundColor attribute
            // also yields transparent.
            color = MaterialColors.getColor(context, R.attr.backgroundColor, 0);
        } else {
            switch (headerButtonColor) {
                case PRIMARY:
                    color = AppFlags.primaryColor();
                    break;
                case SECONDARY:
                    color = AppFlags.secondaryColor();
                    break;
                case TRANSPARENT:
                    color = 0;
                    break;
                case DEFAULT:
                    color = MaterialColors.getColor(context, R.attr.backgroundColor, 0);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return color;
    }
}
