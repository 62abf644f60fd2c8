package c9;

import com.google.common.util.concurrent.ListenableFuture;

/** Guava's ListenableFuture under its R8 name, as the ads copy passes it on. */
public final class a_2 {
    public final ListenableFuture<Object> future;

    public a_2(ListenableFuture<Object> future) {
        this.future = future;
    }
}
