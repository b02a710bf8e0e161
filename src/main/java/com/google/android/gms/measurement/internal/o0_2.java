package com.google.android.gms.measurement.internal;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A holder of merged library statics; only the members the files in the build call:
 * s = dagger's Preconditions.checkNotNullFromProvides, w0 = Moshi's Types.newParameterizedType,
 * b0 = MaterialColors.getColor(context, attr, default), o0 = Hilt's get-context-fix flag,
 * Q0 = kotlin.ResultKt.throwOnFailure (a coroutine body's first step).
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
}
