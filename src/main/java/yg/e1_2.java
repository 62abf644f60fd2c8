package yg;

import app.coroutines.context.Continuation;
import app.coroutines.context.e_2;

import he.l_2;

import java.util.concurrent.CancellationException;

import wd.o_2;

/**
 * kotlinx.coroutines' Job under its R8 name: B/u = invokeOnCompletion, E = join, Z = isCompleted,
 * d = isActive, g = cancel, w = attachChild, y = getCancellationException; b_2.a is its key.
 */
public interface e1_2 extends e_2.a_2 {
    p0_2 B(l_2<? super Throwable, o_2> handler);

    Object E(Continuation<? super o_2> continuation);

    boolean Z();

    boolean d();

    void g(CancellationException cause);

    boolean isCancelled();

    boolean start();

    p0_2 u(boolean onCancelling, boolean invokeImmediately, l_2<? super Throwable, o_2> handler);

    k_2 w(j1_2 child);

    CancellationException y();

    final class b_2 implements e_2.b_2<e1_2> {
        public static final b_2 a = new b_2();
    }

    /** Job's default arguments: a cancels with no cause. */
    final class a_2 {
        public static void a(e1_2 job) {
            job.g(null);
        }
    }
}
