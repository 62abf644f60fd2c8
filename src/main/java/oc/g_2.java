package oc;

import app.coroutines.context.Continuation;
import app.coroutines.context.e_2;

/** kotlin's ContinuationImpl under its R8 name: a suspend call's frame; k is its context. */
public abstract class g_2 implements Continuation<Object> {
    public final Continuation<Object> completion;
    public final e_2 k;

    protected g_2(Continuation<Object> completion) {
        this.completion = completion;
        this.k = completion.getContext();
    }

    @Override
    public e_2 getContext() {
        return k;
    }
}
