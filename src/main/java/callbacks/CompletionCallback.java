package callbacks;

/**
 * Told when a task it waits on has completed (g_2 as a task listener, utils.c_2 as a runnable).
 */
public interface CompletionCallback {
    void complete();
}
