package io.ktor.util.internal;

/** ktor's Removed marker under its R8 name: the next of a removed node. */
public final class d_2 {
    public final LockFreeLinkedListNode ref;

    public d_2(LockFreeLinkedListNode ref) {
        this.ref = ref;
    }
}
