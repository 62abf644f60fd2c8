/*
 * Contract for running a SuspendBlock against a Continuation, returning an Object.
 */
package coroutine.action;

import app.coroutines.context.Continuation;

import functions.SuspendBlock;

public interface SuspendableAction {
    public Object execute(SuspendBlock block, Continuation continuation);
}
