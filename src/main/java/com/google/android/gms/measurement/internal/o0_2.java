package com.google.android.gms.measurement.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Minified holder of merged statics: s = dagger's Preconditions.checkNotNullFromProvides,
 * w0 = Moshi's Types.newParameterizedType, b0 = MaterialColors.getColor(context, attr, default).
 */
public final class o0_2 {
    private o0_2() {
    }

    public static int b0(android.content.Context context, int attr, int defaultValue) {
        return com.google.android.material.color.MaterialColors.getColor(context, attr, defaultValue);
    }

    public static <T> T s(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }

    public static ParameterizedType w0(Type rawType, Type... typeArguments) {
        return com.squareup.moshi.Types.newParameterizedType(rawType, typeArguments);
    }
}
