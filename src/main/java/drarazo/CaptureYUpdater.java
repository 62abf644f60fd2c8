/*
 * Updates a DraraZo's fps from an int argument and calls onSettingChanged when the value differs
 * from the one it replaced. invoke creates a new instance with the same owner through create. It
 * runs invokeSuspend on that instance immediately and returns Unit.
 */
package drarazo;

import com.google.android.gms.internal.ads.u_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * This is a two-argument suspend lambda that stores an int into the owner's fps. It
 * never suspends.
 */
@DebugMetadata(c = "com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.mirrorcasting.data.image.DraraZoDortavo$2", f = "DraraZoDortavo.kt", l = {}, m = "invokeSuspend")
public final class CaptureYUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;
    public final DraraZo owner;


    @Override
    public final Object invokeSuspend(Object obj) {
        u_2.w(obj);
        int i = this.value;
        DraraZo draraZo = this.owner;
        // getAndSet's return is compared with the new value, so 30 replacing 30 sends nothing
        // while 60 replacing 30 calls onSettingChanged once.
        if (draraZo.fps.getAndSet(i) != i) {
            draraZo.onSettingChanged();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CaptureYUpdater updater = new CaptureYUpdater(owner, (Continuation) continuation);
        // A Double 29.97 becomes 29 through intValue; a non-Number throws ClassCastException.
        updater.value = ((Number) obj).intValue();
        return (Continuation<Unit>) (Continuation) updater;
    }

    public CaptureYUpdater(DraraZo draraZo, Continuation<? super CaptureYUpdater> continuation) {
        // Arity 2: the fps and the continuation.
        super(2, (Continuation) continuation);
        this.owner = draraZo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = ((Number) p1).intValue();
        Continuation continuation = (Continuation) p2;
        return ((CaptureYUpdater) (Object) create(i, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
