/*
 * Limits how long a suspending block may run. delay wraps the caller's continuation in a
 * OnceContinuation with its own job, then queues a ContinuationNode whose deadline is a
 * TimeProvider reading plus delayMillis. It then runs the block with that wrapper. removeExpired
 * dispatches queued nodes that are past their deadline and pass canRemove and e(); once cancel
 * sets the flag, it does this for every node regardless of deadline. Whichever of claim and m
 * first clears the wrapper's state is the only one that finishes the caller.
 */
package app.timing;

import app.coroutines.context.Continuation;
import app.coroutines.context.e_2;

import com.google.android.gms.internal.ads.ky0;
import com.google.android.gms.internal.play_billing.h0_2;

import he.l_2;
import he.p_2;

import ie.b0_2;
import ie.j_2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import oc.g_2;

import wd.o_2;

import yg.c0_2;
import yg.e1_2;
import yg.h1_2;
import yg.j1_2;
import yg.k_2;
import yg.p0_2;

/**
 * Queue of deadlines; once a deadline has passed, or the queue is cancelled,
 * the job of the matching call is cancelled.
 */
public final class TimedDelayQueue {
    /**
     * Volatile because cancel may set it while delay reads it on another thread. Nothing clears
     * it, so every delay call after cancel throws.
     */
    private volatile boolean cancelled;
    public final long delayMillis;
    public final he.a_2<Long> timeSource;
    public final io.ktor.util.internal.a_2 queue;

    public TimedDelayQueue(long delayMillis) {
        TimeProvider timeSource = TimeProvider.INSTANCE;
        this.delayMillis = delayMillis;
        this.timeSource = timeSource;
        this.queue = new io.ktor.util.internal.a_2();
    }


    // Runs the block under its own job; that job is cancelled when the deadline passes first.
    public final Object delay(p_2 block, g_2 frame) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        j_2.c(frame.k);
        e1_2.b_2 jobKey = e1_2.b_2.a;
        e1_2 callerJob = frame.k.h(jobKey);
        // Fails fast: when the caller's context has a job whose d() is false and isCancelled() is
        // true, that job's y() exception is thrown before anything is queued.
        if ((callerJob != null ? !callerJob.d() : false) && (callerJob = frame.k.h(jobKey)) != null && callerJob.isCancelled()) {
            throw callerJob.y();
        }
        Continuation continuation = ky0.s(frame);
        OnceContinuation onceContinuation = new OnceContinuation(continuation.getContext(), continuation);
        // One reading is both the deadline base and the sweep time; for example, a reading of
        // 10000 with delayMillis 3000 gives a deadline of 13000.
        long until = ((Number) this.timeSource.s()).longValue();
        io.ktor.util.internal.a_2 queue = this.queue;
        if (this.cancelled) {
            throw new CancellationException("Queue is cancelled");
        }
        ContinuationNode continuationNode = new ContinuationNode(this.delayMillis + until, onceContinuation);
        queue.a(continuationNode);
        // Each delay call sweeps the queue with its own reading; this and purgeQueue are the only
        // callers of removeExpired.
        removeExpired(until, queue, this.cancelled);
        // Checked again after queuing, because cancel can set the flag and purge between the first
        // check and queue.a, which would leave this node behind; dispatching it here covers that
        // gap.
        if (this.cancelled) {
            continuationNode.dispatch();
            throw new CancellationException("Queue is cancelled");
        }
        // The CancelInvoker is handed to the job through B; when it is invoked, the node's cancel
        // calls e().
        onceContinuation.B(new CancelInvoker(continuationNode));
        Object result;
        try {
            // If the job is already cancelled, this throw happens inside the try, so the catch
            // below decides whether it propagates and the block never runs.
            if (onceContinuation.isCancelled()) {
                throw onceContinuation.y();
            }
            b0_2.b(2, block);
            result = block.A(onceContinuation, onceContinuation);
        } catch (Throwable th) {
            // A throw propagates only if claim wins, meaning this call still held the
            // continuation. Otherwise m or an earlier claim already took it, and the call reports
            // COROUTINE_SUSPENDED instead.
            if (onceContinuation.claim()) {
                continuationNode.e();
                throw th;
            }
            result = suspended;
        }
        // A value returned without suspending is still returned when claim fails; e() runs only
        // when this call won the claim.
        if (result != suspended && onceContinuation.claim()) {
            continuationNode.e();
        }
        if (result == suspended) {
            h0_2.r(frame);
        }
        return result;
    }

    /**
     * Stops at the first node whose deadline is later than now unless cancelled is true, in which
     * case it runs until queue.c() yields no QueueNode. With now at 13000, a head deadline of
     * 13000 is dispatched, while 13001 ends the pass.
     */
    public static void removeExpired(long now, io.ktor.util.internal.a_2 queue, boolean cancelled) {
        while (true) {
            Object next = queue.c();
            QueueNode node;
            if (next instanceof QueueNode) {
                node = (QueueNode) next;
            } else {
                node = null;
            }
            if (node == null || !cancelled && node.deadline > now) {
                return;
            }
            // Because of &&, e() is attempted only on nodes that canRemove allows, and dispatch
            // follows only a true e().
            if (node.canRemove() && node.e()) {
                node.dispatch();
            }
        }
    }

    /**
     * The flag is set before purging so the sweep ignores deadlines and reaches every queued node.
     */
    public final void cancel() {
        this.cancelled = true;
        purgeQueue();
    }

    /**
     * Uses a fresh clock reading and the current flag, so it can expire nodes between delay calls.
     */
    public final void purgeQueue() {
        removeExpired(((Number) this.timeSource.s()).longValue(), this.queue, this.cancelled);
    }

    public static final class ContinuationNode extends QueueNode {
        public final e1_2 continuation;

        public ContinuationNode(long deadline, OnceContinuation onceContinuation) {
            super(deadline);
            this.continuation = onceContinuation;
        }

        @Override
        public final void dispatch() {
            // Calls g(null) on the OnceContinuation, which forwards it to the job created for that
            // delay call.
            this.continuation.g(null);
        }

        @Override
        public final boolean canRemove() {
            // Adds the continuation's d() to the base check, so both must be true before the sweep
            // touches this node.
            return super.canRemove() && this.continuation.d();
        }
    }

    public interface CancelHandler extends p0_2 {
        void cancel(Throwable cause);
    }

    public static abstract class QueueNode extends io.ktor.util.internal.b_2 implements CancelHandler {
        public final long deadline;

        public QueueNode(long deadline) {
            this.deadline = deadline;
        }

        @Override
        public final void cancel(Throwable cause) {
            // The cause is ignored; cancelling only calls e().
            e();
        }

        public abstract void dispatch();

        public boolean canRemove() {
            // False while c() returns a d_2 instance, which keeps the sweep from dispatching this
            // node.
            return !(this.c() instanceof io.ktor.util.internal.d_2);
        }

        @Override
        public final void y() {
            e();
        }
    }

    /**
     * Serves as both the continuation passed to the block and the delay call's job; state holds
     * the caller's continuation until claim or m takes it.
     */
    public static final class OnceContinuation<T> implements Continuation<T>, e1_2, c0_2 {
        public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(OnceContinuation.class, Object.class, "state");
        public final e1_2 job;
        public final e_2 context;
        private volatile Object state;

        public OnceContinuation(e_2 parentContext, Continuation continuation) {
            // The parent element may be null, since delay checks for that case; the wrapper's
            // context is parentContext.S(job).
            e1_2 parent = parentContext.h(e1_2.b_2.a);
            h1_2 job = new h1_2(parent);

            this.job = job;
            this.context = parentContext.S(this.job);
            this.state = continuation;
        }

        // Clears the stored continuation; only the first caller that clears it gets true.
        public final boolean claim() {
            boolean stateIsSet;
            do {
                Object state = this.state;
                if (state == null) return false;
                stateIsSet = false;
                do {
                    // The inner loop retries while state still holds the value it read. If another
                    // thread changed state, the outer loop re-reads it, and once it is null claim
                    // returns false.
                    if (stateUpdater.compareAndSet(this, state, null)) {
                        stateIsSet = true;
                        break;
                    }
                } while (stateUpdater.get(this) == state);
            } while (!stateIsSet);
            this.job.g(null);
            return true;
        }

        // Job members delegate to the wrapped job
        @Override
        public final p0_2 B(l_2<? super Throwable, o_2> handler) {
            return this.job.B(handler);
        }

        @Override
        public final Object E(Continuation<? super o_2> continuation) {
            return this.job.E(continuation);
        }

        @Override
        public final e_2 S(e_2 context) {
            return this.job.S(context);
        }

        @Override
        public final boolean Z() {
            return this.job.Z();
        }

        @Override
        public final <R> R a(R initial, p_2<? super R, ? super e_2.a_2, ? extends R> operation) {
            return this.job.a(initial, operation);
        }

        @Override
        public final boolean d() {
            return this.job.d();
        }

        @Override
        public final e_2 e(e_2.b_2<?> key) {
            return this.job.e(key);
        }

        @Override
        public final void g(CancellationException cause) {
            this.job.g(cause);
        }

        @Override
        public final e_2 getContext() {
            return this.context;
        }

        @Override
        public final e_2.b_2<?> getKey() {
            return this.job.getKey();
        }

        @Override
        public final <E extends e_2.a_2> E h(e_2.b_2<E> key) {
            return this.job.h(key);
        }

        @Override
        public final boolean isCancelled() {
            return this.job.isCancelled();
        }

        // Resumes the stored continuation once, then cancels the job.
        @Override
        public final void m(Object data) {
            // If claim already cleared state, m returns without resuming, so data arriving after
            // the call finished is dropped.
            while (true) {
                Object state = this.state;
                Continuation continuation = (Continuation) state;
                if (continuation == null) return;
                boolean stateIsSet = false;
                do {
                    if (stateUpdater.compareAndSet(this, state, null)) {
                        stateIsSet = true;
                        break;
                    }
                } while (stateUpdater.get(this) == state);
                if (stateIsSet) {
                    // The caller's continuation is resumed outside the compare-and-set, and only
                    // by the thread that cleared state.
                    continuation.m(data);
                    e1_2.a_2.a(this.job);
                    return;
                }
            }
        }

        @Override
        public final boolean start() {
            return this.job.start();
        }

        @Override
        public final p0_2 u(boolean onCancelling, boolean invokeImmediately, l_2<? super Throwable, o_2> handler) {
            return this.job.u(onCancelling, invokeImmediately, handler);
        }

        @Override
        public final k_2 w(j1_2 childJob) {
            return this.job.w(childJob);
        }

        @Override
        public final CancellationException y() {
            return this.job.y();
        }

        @Override
        public final e_2 z() {
            return this.context;
        }
    }
}
