/*
 * Coroutine body that saves PermissionState for the screen-casting activity. create builds a fresh
 * instance bound to the same activity for each start. invoke runs that instance's body at once
 * with Unit, so one call does the whole save and returns Unit.
 */
package app.casting2;

import app.coroutines.context.Continuation;

import com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo;

import app.prefs.PermissionState;

import functions.Function2;

import results.UnitResult;

import kotlinx.coroutines.CoroutineScope;

import suspension.DebugMetadata;
import suspension.SuspendLambda;

/**
 * The body has no suspending calls, so invokeSuspend finishes in its first call.
 */
@DebugMetadata(c = "com.dortavo.screenmirroring.chromecast.screenshare.miracast.tv.cast.screencasting.ActivityScreenCastingDortavo$executeCoroutineTask$1", f = "ActivityScreenCastingDortavo.kt", l = {}, m = "invokeSuspend")
public final class ScreenCastingCoroutine extends SuspendLambda implements Function2 {
    public final ActivityScreenCastingDortavo activity;

    public ScreenCastingCoroutine(ActivityScreenCastingDortavo activityScreenCastingDortavo, Continuation<? super ScreenCastingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activityScreenCastingDortavo;
    }

    @Override
    public final Continuation<UnitResult> create(Object obj, Continuation<?> continuation) {
        return (Continuation<UnitResult>) (Continuation) new ScreenCastingCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenCastingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActivityScreenCastingDortavo activity = this.activity;
        // Any exception from saving is printed and dropped, so the coroutine still completes with
        // Unit and the caller sees no failure.
        try {
            PermissionState.save(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UnitResult.INSTANCE;
    }
}
