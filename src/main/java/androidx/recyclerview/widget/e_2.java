package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The list differ of the app's list adapters (AsyncListDiffer) with its fields open, as the
 * inlined submitList reads them: a the update callback, b the config (a its background executor),
 * e the current list, f its read-only view, g the newest submission's generation.
 */
public final class e_2<T> {
    private static final Executor DIFF_EXECUTOR = Executors.newFixedThreadPool(2);

    /** Config: a runs the diffs, itemCallback compares items. */
    public static final class Config<T> {
        public final Executor a;
        public final DiffUtil.ItemCallback<T> itemCallback;

        public Config(DiffUtil.ItemCallback<T> itemCallback) {
            this.a = DIFF_EXECUTOR;
            this.itemCallback = itemCallback;
        }
    }

    public final u_2 a;
    public final Config<T> b;
    public List<T> e;
    public List<T> f = Collections.emptyList();
    public int g;

    public e_2(u_2 updateCallback, Config<T> config) {
        this.a = updateCallback;
        this.b = config;
    }

    /** The current list changed from previous; runs the commit callback. */
    public void a(List<T> previous, Runnable commitCallback) {
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
