package results;

import kotlin.Unit;

/** kotlin.Unit under the name the Java copies of Kotlin lambdas return. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
