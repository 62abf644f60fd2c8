package androidx.lifecycle;

/**
 * Observer under the name the merged observers implement: a takes each new value.
 */
public interface z_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
