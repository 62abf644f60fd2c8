/*
 * Applies a boolean to a DraraZo's highQuality when invoked with it and a continuation. invoke
 * goes through create, which builds a new instance with the same owner and stores the unboxed flag
 * in value. It then calls invokeSuspend on that instance straight away and returns Unit.
 */
package drarazo;

import com.google.android.gms.internal.ads.u_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * This is a two-argument suspend lambda that writes a boolean into the owner's highQuality. It never
 * suspends.
 */
@DebugMetadata(c = "com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.data.image.DraraZoDortavo$5", f = "DraraZoDortavo.kt", l = {}, m = "invokeSuspend")
public final class CaptureBUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean value;
    public final DraraZo owner;

    @Override
    public final Object
    invokeSuspend(Object obj) {
        u_2.w(obj);
        boolean z = this.value;
        owner.highQuality.set(z);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CaptureBUpdater updater = new CaptureBUpdater(owner, (Continuation) continuation);
        // A null argument throws NullPointerException on unboxing, and a non-Boolean one throws
        // ClassCastException.
        updater.value = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) updater;
    }

    public CaptureBUpdater(DraraZo draraZo, Continuation<? super CaptureBUpdater> continuation) {
        // Arity 2 counts the flag and the continuation.
        super(2, (Continuation) continuation);
        this.owner = draraZo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean z = (Boolean) p1;
        Continuation continuation = (Continuation) p2;
        // Unit is the resume result because the body has no suspension point.
        return ((CaptureBUpdater) (Object) create(z, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
