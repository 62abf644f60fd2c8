/*
 * Updates a DraraZo's resolution from an int argument. invoke builds a fresh instance through
 * create, which keeps the owner and unboxes the argument. It then runs invokeSuspend on that
 * instance at once and returns Unit.
 */
package drarazo;

import com.google.android.gms.internal.ads.u_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * This is a two-argument suspend lambda that stores an int into the owner's resolution. It never
 * suspends.
 */
@DebugMetadata(c = "com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.data.image.DraraZoDortavo$1", f = "DraraZoDortavo.kt", l = {}, m = "invokeSuspend")
public final class CaptureXUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;
    public final DraraZo owner;


    /**
     * Stores the new value and notifies the capture when it changed.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        u_2.w(obj);
        int ivalue = this.value;
        DraraZo draraZo = this.owner;
        // getAndSet hands back the previous value, so storing 5 over 5 skips onSettingChanged
        // while storing 5 over 3 calls it; reading and writing in one call means no separate get
        // is needed.
        if (draraZo.resolution.getAndSet(ivalue) != ivalue) {
            draraZo.onSettingChanged();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CaptureXUpdater updater = new CaptureXUpdater(owner, (Continuation) continuation);
        // intValue truncates, so 2.5 becomes 2; a non-Number throws ClassCastException.
        updater.value = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) updater;
    }

    public CaptureXUpdater(DraraZo draraZo, Continuation<? super CaptureXUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.owner = draraZo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = ((Number) p1).intValue();
        Continuation continuation = (Continuation) p2;
        return ((CaptureXUpdater) (Object) create(i, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
