package suspension;

/** kotlin's CoroutineSingletons as coroutine/action names it: COROUTINE_SUSPENDED marks a suspension. */
public enum SuspendState {
    COROUTINE_SUSPENDED, UNDECIDED, RESUMED
}
