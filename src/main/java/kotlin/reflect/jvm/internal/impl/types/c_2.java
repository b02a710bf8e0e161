package kotlin.reflect.jvm.internal.impl.types;

import java.time.Duration;
import java.time.ZonedDateTime;

/** The app's merged time helpers (a minifier's holder); only the members the built files call. */
public final class c_2 {
    private c_2() {
    }

    /** Now, in the device's zone: the passing time the sync jobs send. */
    public static ZonedDateTime z() {
        return ZonedDateTime.now();
    }

    /** A duration as the race screens show it: H:MM:SS, or M:SS under an hour. */
    public static String j(Duration duration, boolean signed, boolean withHours) {
        return j(duration, signed, withHours, null, 22);
    }

    /**
     * A duration as text. signed puts "-" before a negative and "+" before a positive one;
     * withHours always shows the hour field (a finish time); zeroText, when given, stands for a zero
     * duration; fields picks the parts shown: 2 hours, 4 minutes, 8 tenths, 16 seconds (without 2,
     * the hours count into the minutes).
     */
    public static String j(Duration duration, boolean signed, boolean withHours, String zeroText, int fields) {
        if (zeroText != null && duration.isZero()) return zeroText;
        String sign = signed ? (duration.isNegative() ? "-" : "+") : "";
        Duration abs = duration.abs();
        long hours = abs.toHours();
        boolean showHours = (fields & 2) != 0 && (withHours || hours > 0);
        long minutes = showHours ? abs.toMinutes() % 60 : abs.toMinutes();
        StringBuilder text = new StringBuilder(sign);
        if (showHours) text.append(hours).append(':').append(String.format("%02d", minutes));
        else if ((fields & 4) != 0) text.append(minutes);
        if ((fields & 16) != 0) text.append(text.length() > sign.length() ? ":" : "").append(String.format("%02d", abs.getSeconds() % 60));
        if ((fields & 8) != 0) text.append('.').append(abs.toMillis() % 1000 / 100);
        return text.toString();
    }

    /** A time of day as the participant detail shows a start, HH:mm; empty without one. */
    public static String m(ZonedDateTime time) {
        return time == null ? "" : time.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"));
    }
}
