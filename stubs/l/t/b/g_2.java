// Stand-in: the shrunk name of Kotlin's null checks (kotlin.jvm.internal.Intrinsics), handing on to it.
package l.t.b;

import kotlin.jvm.internal.Intrinsics;

public final class g_2 {
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void a(String parameterName) {
        Intrinsics.checkParameterIsNotNull(null, parameterName);
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
