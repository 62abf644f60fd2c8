/*
 * Applies an int to a DraraZo's quality. invoke unboxes its first argument and gets a new instance
 * with the same owner from create. It runs invokeSuspend on that instance straight away and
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
 * This is a two-argument suspend lambda that sets the owner's quality. Unlike the first two
 * settings, no change notification follows.
 */
@DebugMetadata(c = "com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.data.image.DraraZoDortavo$3", f = "DraraZoDortavo.kt", l = {}, m = "invokeSuspend")
public final class CaptureZUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;
    // Shared DraraZo; create hands it to every new instance.
    public final DraraZo owner;


    @Override
    public final Object invokeSuspend(Object obj) {
        u_2.w(obj);
        int i = this.value;
        // Stored on every call, also when quality already holds the value.
        owner.quality.set(i);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CaptureZUpdater updater = new CaptureZUpdater(owner, (Continuation) continuation);
        // intValue truncates, so 80.6 becomes 80; a non-Number throws ClassCastException.
        updater.value = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) updater;
    }

    public CaptureZUpdater(DraraZo draraZo, Continuation<? super CaptureZUpdater> continuation) {
        // Arity 2: the quality and the continuation.
        super(2, (Continuation) continuation);
        this.owner = draraZo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = ((Number) p1).intValue();
        Continuation continuation = (Continuation) p2;
        return ((CaptureZUpdater) (Object) create(i, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
