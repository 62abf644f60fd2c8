package be;

/** kotlin's CoroutineSingletons under its R8 name: COROUTINE_SUSPENDED marks a suspension. */
public enum a_2 {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
