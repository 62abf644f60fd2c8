// Stand-in for play-services-ads (not served): its future helpers under their R8
// name; Q applies a step to a future's value on the executor.
package com.google.android.gms.internal.ads;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Executor;

public final class av1 {
    public static c9.a_2 Q(c9.a_2 input, n11 step, Executor executor) {
        ResolvableFuture<Object> out = ResolvableFuture.create();
        input.future.addListener(() -> {
            try {
                out.set(step.a(input.future.get()));
            } catch (Exception e) {
                out.setException(e);
            }
        }, executor);
        return new c9.a_2(out);
    }
}
