/*
 * Diffs oldList against newList with the differ's item callback, on whatever thread runs this. It
 * then commits on the main looper: the differ's lists become newList and the changes go to the
 * adapter. A result is committed only while its generation still equals differ.g.
 */
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * The background diff of a list differ (AsyncListDiffer's submitList runnable): compares the old
 * and new lists and, back on the main thread, applies the result unless a newer list came since.
 */
public final class d_2<T> implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final e_2<T> differ;
    private final List<T> oldList;
    private final List<T> newList;
    private final int generation;

    public d_2(e_2<T> differ, List<T> oldList, List<T> newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        final DiffUtil.ItemCallback<T> items = differ.b.itemCallback;
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return items.areItemsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return items.areContentsTheSame(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        MAIN.post(() -> {
            // Example: a diff carrying generation 1 that finishes after g became 2 is dropped, so
            // its stale positions never reach the newer list.
            if (differ.g == generation) {
                List<T> previous = differ.f;
                differ.e = newList;
                // Set before dispatching because t_2's item count reads f, so the notifications
                // must already see the new size.
                differ.f = Collections.unmodifiableList(newList);
                result.dispatchUpdatesTo(differ.a);
                // With a null commit callback, this call does nothing more.
                differ.a(previous, null);
            }
        });
    }
}
