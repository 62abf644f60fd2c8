package io.ktor.util.internal;

/** ktor's LockFreeLinkedListNode under its R8 name: c = next (d_2 once removed), e = remove. */
public class b_2 extends LockFreeLinkedListNode {
    public final Object c() {
        Object next = getNext();
        return next instanceof Removed ? new d_2(((Removed) next).ref) : next;
    }

    public final boolean e() {
        return remove();
    }
}
