package androidx.recyclerview.widget;

/**
 * The list update callback of the app's list adapters (ListUpdateCallback): b inserts, c removes,
 * each as item range changes of the adapter.
 */
public final class u_2 implements ListUpdateCallback {
    private final RecyclerView.Adapter<?> adapter;

    public u_2(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void b(int position, int count) {
        onInserted(position, count);
    }

    public void c(int position, int count) {
        onRemoved(position, count);
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
