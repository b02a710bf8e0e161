/*
 * Formats a duration given as separate hour, minute and second parts into a colon-separated clock
 * string for the DurationFormat callback. The hour value alone picks one of two zero-padded
 * patterns.
 */
package app.dispatch2;

import text.Formats;
import timer.DurationFormat;

public final class DurationFormatter implements DurationFormat {
    // Shows hh:mm:ss when there are hours, otherwise mm:ss.
    @Override
    public final Object format(Object total, Object hoursValue, Object minutesValue, Object secondsValue, Integer fraction) {
        String format;
        ((Long) total).longValue();
        // Each part is cast and unboxed, so a null or non-Integer argument throws instead of being
        // formatted.
        int hours = (Integer) hoursValue;
        int minutes = (Integer) minutesValue;
        int seconds = (Integer) secondsValue;
        fraction.intValue();
        // Zero or negative hours both take the two-field branch, e.g. hours 0, minutes 4, seconds
        // 9 pass (4, 9) with count 2.
        if (hours > 0) {
            format = Formats.format(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3, "%02d:%02d:%02d", "format(...)");
        } else {
            format = Formats.format(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2, "%02d:%02d", "format(...)");
        }
        return format;
    }
}
