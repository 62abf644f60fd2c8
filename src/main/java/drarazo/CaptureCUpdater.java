/*
 * Applies an int to a DraraZo's threshold. Each invoke call makes a separate instance through
 * create, copying the owner and the unboxed argument. It runs invokeSuspend on that instance
 * immediately, so nothing is deferred and Unit is returned.
 */
package drarazo;

import com.google.android.gms.internal.ads.u_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * This is a two-argument suspend lambda that sets the owner's threshold. It sends no change
 * notification and never suspends.
 */
@DebugMetadata(c = "com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.data.image.DraraZoDortavo$6", f = "DraraZoDortavo.kt", l = {}, m = "invokeSuspend")
public final class CaptureCUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;
    public final DraraZo owner;


    @Override
    public final Object invokeSuspend(Object obj) {
        u_2.w(obj);
        int i = this.value;
        // set runs on every call, with no comparison against the current threshold.
        owner.threshold.set(i);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CaptureCUpdater updater = new CaptureCUpdater(owner, (Continuation) continuation);
        // intValue truncates other numeric types, e.g. a Long 7 stays 7 and a Double -1.5 becomes
        // -1; non-numbers throw ClassCastException.
        updater.value = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) updater;
    }

    public CaptureCUpdater(DraraZo draraZo, Continuation<? super CaptureCUpdater> continuation) {
        // The 2 passed up is the arity: the value plus the continuation.
        super(2, (Continuation) continuation);
        this.owner = draraZo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = ((Number) p1).intValue();
        Continuation continuation = (Continuation) p2;
        return ((CaptureCUpdater) (Object) create(i, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
