package base;

import kotlin.Unit;

/** kotlin.Unit under the name coroutine/action returns it by. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
