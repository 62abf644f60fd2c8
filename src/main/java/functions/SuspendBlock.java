package functions;

import app.coroutines.context.Continuation;

import kotlin.jvm.functions.Function1;

/** A suspend block as kotlin compiles it: a Function1 of its continuation. */
public interface SuspendBlock extends Function1<Continuation<?>, Object> {
}
