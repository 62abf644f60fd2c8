/*
 * Runs a suspend block and passes on COROUTINE_SUSPENDED when the block suspends; any other result
 * is dropped and Unit is returned instead.
 */
package coroutine.action;

import app.coroutines.context.Continuation;

import kotlin.Unit;

import functions.SuspendBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UnitSuspendAction implements SuspendableAction {
    /**
     * Stateless shared instance, so one object can serve every caller.
     */
    public static final UnitSuspendAction INSTANCE = new UnitSuspendAction();

    @Override
    public final Object execute(SuspendBlock block, Continuation continuation) {
        Object result = block.invoke(continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
