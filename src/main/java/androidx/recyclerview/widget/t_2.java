package androidx.recyclerview.widget;

/**
 * The app's list adapter (ListAdapter) whose differ c is open to the code that submits lists.
 */
public abstract class t_2<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final e_2<T> c;

    protected t_2(DiffUtil.ItemCallback<T> itemCallback) {
        c = new e_2<>(new u_2(this), new e_2.Config<>(itemCallback));
    }

    @Override
    public int getItemCount() {
        return c.f.size();
    }
}
