/*
 * Adapts a kotlinx CompletableJob to the e1_2 interface. Each call forwards to job, and completion
 * handlers are wrapped to convert between o_2 and kotlin's Unit and between the two handle types.
 * An h1_2 parent becomes the real parent of the inner job. Any other parent cancels this job
 * through a handler registered on it.
 */
package yg;

import app.coroutines.context.Continuation;
import app.coroutines.context.e_2;

import he.l_2;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobKt;

import wd.o_2;

/** kotlinx.coroutines' JobImpl under its R8 name, handing on to a real Job; a child of parent. */
public final class h1_2 implements e1_2 {
    public final CompletableJob job;

    public h1_2(e1_2 parent) {
        // Only an h1_2 parent exposes a kotlinx Job to link to natively; a null or other parent
        // gives a root Job.
        this.job = JobKt.Job(parent instanceof h1_2 ? ((h1_2) parent).job : null);
        // With onCancelling and invokeImmediately both true, cancelling the parent cancels this
        // job, and a parent already cancelling does so at once.
        if (parent != null && !(parent instanceof h1_2)) parent.u(true, true, cause -> {
            g(null);
            return o_2.a;
        });
    }

    @Override
    public e_2.b_2<?> getKey() {
        return e1_2.b_2.a;
    }

    @Override
    public p0_2 B(l_2<? super Throwable, o_2> handler) {
        return u(false, true, handler);
    }

    @Override
    public p0_2 u(boolean onCancelling, boolean invokeImmediately, l_2<? super Throwable, o_2> handler) {
        DisposableHandle handle = job.invokeOnCompletion(onCancelling, invokeImmediately, cause -> {
            handler.o(cause);
            return Unit.INSTANCE;
        });
        // Calling y on the returned handle disposes the kotlinx registration.
        return handle::dispose;
    }

    @Override
    public Object E(Continuation<? super o_2> continuation) {
        // A completed job returns o_2.a at once. Otherwise a completion handler resumes the
        // continuation, and the COROUTINE_SUSPENDED marker is returned.
        if (job.isCompleted()) return o_2.a;
        B(cause -> {
            continuation.m(o_2.a);
            return o_2.a;
        });
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public boolean Z() {
        return job.isCompleted();
    }

    @Override
    public boolean d() {
        return job.isActive();
    }

    @Override
    public void g(CancellationException cause) {
        job.cancel(cause);
    }

    @Override
    public boolean isCancelled() {
        return job.isCancelled();
    }

    @Override
    public boolean start() {
        return job.start();
    }

    @Override
    public k_2 w(j1_2 child) {
        p0_2 handle = u(true, true, cause -> {
            // The child is cancelled as soon as this job starts cancelling; a cause that is not a
            // CancellationException is passed on as null.
            child.g(cause instanceof CancellationException ? (CancellationException) cause : null);
            return o_2.a;
        });
        return handle::y;
    }

    @Override
    public CancellationException y() {
        return job.getCancellationException();
    }
}
