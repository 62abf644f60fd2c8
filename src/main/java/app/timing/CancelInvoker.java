/*
 * Function object that casts its argument to Throwable, forwards it to the wrapped CancelHandler's
 * cancel and returns o_2.a; TimedDelayQueue registers one for each ContinuationNode.
 */
package app.timing;

import ie.l_2;

import wd.o_2;

public final class CancelInvoker extends l_2 implements he.l_2 {
    public final TimedDelayQueue.CancelHandler handler;

    @Override
    public final Object o(Object cause) {
        Throwable error = (Throwable) cause;
        this.handler.cancel(error);
        return o_2.a;
    }

    public CancelInvoker(TimedDelayQueue.ContinuationNode continuationNode) {
        super(1);
        this.handler = continuationNode;
    }
}
