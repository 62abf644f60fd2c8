/*
 * Forwards each check to kotlin.jvm.internal.Intrinsics, putting the arguments back into Kotlin's
 * value-first order; e and f reach the same checks as the longer names.
 */
package ie;

/**
 * kotlin.jvm.internal.Intrinsics as the Java copies of Kotlin code call it under this name: the
 * name of the checked value comes first.
 */
public final class Intrinsics {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /**
     * Kotlin's version takes the value first, so the two arguments are swapped here; a null value
     * throws, naming expression.
     */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /**
     * Alias of checkNotNullExpressionValue, so a failure through e reports the same expression.
     */
    public static void e(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void f(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
