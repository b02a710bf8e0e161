package com.google.android.gms.measurement.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Minified holder of merged statics: s = dagger's Preconditions.checkNotNullFromProvides,
 * w0 = Moshi's Types.newParameterizedType.
 */
public final class o0_2 {
    private o0_2() {
    }

    public static <T> T s(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }

    public static ParameterizedType w0(Type rawType, Type... typeArguments) {
        return com.squareup.moshi.Types.newParameterizedType(rawType, typeArguments);
    }
}
