/*
 * Applies an int to a DraraZo's bitrate. invoke delegates to create for a new instance that keeps
 * the owner and the unboxed argument. It then runs invokeSuspend on that instance immediately and
 * returns Unit.
 */
package drarazo;

import com.google.android.gms.internal.ads.u_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * This is a two-argument suspend lambda that sets the owner's bitrate. It sends no change
 * notification and never suspends.
 */
@DebugMetadata(c = "com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.data.image.DraraZoDortavo$9", f = "DraraZoDortavo.kt", l = {}, m = "invokeSuspend")
public final class CaptureFUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create just before invokeSuspend runs; each call has its own copy.
    public int value;
    public final DraraZo owner;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = ((Number) p1).intValue();
        Continuation continuation = (Continuation) p2;
        return ((CaptureFUpdater) (Object) create(i, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u_2.w(obj);
        int i = this.value;
        // Written on every call, including when bitrate already holds that value.
        owner.bitrate.set(i);

        return Unit.INSTANCE;
    }

    public CaptureFUpdater(DraraZo draraZo, Continuation<? super CaptureFUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.owner = draraZo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CaptureFUpdater updater = new CaptureFUpdater(owner, (Continuation) continuation);
        // Any Number works: a Long 4000000 stays 4000000, a Float 1.5 becomes 1; non-numbers throw
        // ClassCastException.
        updater.value = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) updater;
    }
}
