/*
 * Kotlin's Intrinsics under the name that R8 gave it in the decompiled files; each member hands on
 * to kotlin.jvm.internal.Intrinsics.
 */
package com.google.android.gms.internal.ads;

import kotlin.jvm.internal.Intrinsics;

public final class r51 {
    private r51() {}

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void i(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
