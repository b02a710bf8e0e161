package com.google.android.gms.measurement.internal;

/**
 * The app's own chat analytics helpers of a merged holder: c (a show's properties), b (a chat's), d (a date in a
 * time zone).
 */
public final class o0_2 {

    private o0_2() {
    }

    /** The chat analytics' show properties: its id and name. */
    public static void c(properties.EventProperties properties, entities.Show show) {
        properties.putLong(show.id, "showId", "show_id");
        properties.putString("showName", "show_name", show.name);
    }

    /** The chat analytics' chat properties: its id. */
    public static void b(properties.EventProperties properties, entities.Chat chat) {
        properties.putLong(chat.id, "chatId", "chat_id");
    }

    /** A date and time under the prefix, as the show's time zone shows it (the device's when it has none). */
    public static void d(properties.EventProperties properties, String prefix, java.util.Date date, java.util.TimeZone timeZone) {
        java.text.SimpleDateFormat format = (java.text.SimpleDateFormat) analytics.AnalyticsFormats.DATE_FORMAT.clone();
        format.setTimeZone(timeZone != null ? timeZone : java.util.TimeZone.getDefault());
        properties.putString(prefix + "Time", prefix + "_time", format.format(date));
    }
}
