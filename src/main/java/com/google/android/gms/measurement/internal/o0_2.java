package com.google.android.gms.measurement.internal;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A holder of merged library statics; only the members the files in the build call:
 * s = dagger's Preconditions.checkNotNullFromProvides, w0 = Moshi's Types.newParameterizedType,
 * b0 = MaterialColors.getColor(context, attr, default), o0 = Hilt's get-context-fix flag,
 * Q0 = kotlin.ResultKt.throwOnFailure (a coroutine body's first step); and the app's own chat analytics
 * helpers: c (a show's properties), b (a chat's), d (a date in a time zone).
 */
public final class o0_2 {

    private o0_2() {
    }

    public static int b0(Context context, int attr, int defaultValue) {
        return com.google.android.material.color.MaterialColors.getColor(context, attr, defaultValue);
    }

    public static <T> T s(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }

    public static ParameterizedType w0(Type rawType, Type... typeArguments) {
        return com.squareup.moshi.Types.newParameterizedType(rawType, typeArguments);
    }

    /** Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled. */
    public static boolean o0(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** MaterialColors.getColor(view, attr): the colour the view's theme gives attr. */
    public static int a0(int attr, android.view.View view) {
        return com.google.android.material.color.MaterialColors.getColor(view, attr);
    }

    public static void Q0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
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

    /** kotlin.comparisons.compareValues: nulls first, else the values' own order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int w(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
