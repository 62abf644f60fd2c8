package io.ktor.util.internal;

/** ktor's LockFreeLinkedListHead under its R8 name: a = addLast, c = the first node (or itself). */
public final class a_2 extends LockFreeLinkedListHead {
    public final void a(LockFreeLinkedListNode node) {
        addLast(node);
    }

    public final Object c() {
        return getNext();
    }
}
