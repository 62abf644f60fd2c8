/*
 * Models a context as a chain growing rightward: Combined pairs an older context with one newer
 * element, Empty ends it, and each element is a context holding only itself. Lookup and removal
 * start at the newest element; a fold visits the oldest first. Keys match by identity.
 */
package app.coroutines.context;

import he.p_2;

/**
 * kotlin.coroutines.CoroutineContext under its R8 name: h = get, a = fold, e = minusKey, S = plus;
 * a_2 = Element, b_2 = Key. S joins two contexts the way kotlin's plus does.
 */
public interface e_2 {
    <E extends a_2> E h(b_2<E> key);

    <R> R a(R initial, p_2<? super R, ? super a_2, ? extends R> operation);

    e_2 e(b_2<?> key);

    default e_2 S(e_2 context) {
        // Folds the argument's elements into this context one by one, oldest first. Each one first
        // removes any element with its key and is then appended, so the argument's element wins
        // and lands at the end. E.g. (A, B) S (B') yields Combined(A, B').
        return context.a((e_2) this, (acc, element) -> {
            e_2 rest = acc.e(element.getKey());
            // An element that empties the accumulation stands alone, so S never wraps Empty.
            return rest == Empty.INSTANCE ? element : new Combined(rest, element);
        });
    }

    interface b_2<E extends a_2> {
    }

    interface a_2 extends e_2 {
        b_2<?> getKey();

        @Override
        @SuppressWarnings("unchecked")
        default <E extends a_2> E h(b_2<E> key) {
            return getKey() == key ? (E) this : null;
        }

        @Override
        default <R> R a(R initial, p_2<? super R, ? super a_2, ? extends R> operation) {
            return operation.A(initial, this);
        }

        @Override
        default e_2 e(b_2<?> key) {
            return getKey() == key ? Empty.INSTANCE : this;
        }
    }

    /** The context with no element. */
    final class Empty implements e_2 {
        public static final Empty INSTANCE = new Empty();

        @Override
        public <E extends a_2> E h(b_2<E> key) {
            return null;
        }

        @Override
        public <R> R a(R initial, p_2<? super R, ? super a_2, ? extends R> operation) {
            return initial;
        }

        @Override
        public e_2 e(b_2<?> key) {
            return this;
        }

        @Override
        public e_2 S(e_2 context) {
            return context;
        }
    }

    /** A context of the elements of left and one more. */
    final class Combined implements e_2 {
        public final e_2 left;
        public final a_2 element;

        public Combined(e_2 left, a_2 element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public <E extends a_2> E h(b_2<E> key) {
            E found = element.h(key);
            return found != null ? found : left.h(key);
        }

        @Override
        public <R> R a(R initial, p_2<? super R, ? super a_2, ? extends R> operation) {
            return operation.A(left.a(initial, operation), element);
        }

        @Override
        public e_2 e(b_2<?> key) {
            if (element.h(key) != null) return left;
            e_2 newLeft = left.e(key);
            // Returns this when left had no match, so an unchanged chain keeps its identity.
            return newLeft == left ? this : newLeft == Empty.INSTANCE ? element : new Combined(newLeft, element);
        }
    }
}
