package suspension;

import app.coroutines.context.Continuation;
import app.coroutines.context.e_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import results.UnitResult;

/**
 * kotlin's SuspendLambda under the name the Java copies of suspend blocks extend: create binds a new
 * block to its completion, invokeSuspend runs its body, and resuming hands the body's value on.
 */
public abstract class SuspendLambda implements Continuation<Object> {
    public final int arity;
    public final Continuation<Object> completion;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Continuation<UnitResult> create(Object value, Continuation<?> completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public e_2 getContext() {
        return completion != null ? completion.getContext() : e_2.Empty.INSTANCE;
    }

    @Override
    public void m(Object result) {
        Object outcome = invokeSuspend(result);
        if (completion != null && outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
            completion.m(outcome);
        }
    }
}
