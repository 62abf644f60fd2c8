package o7;

/** play-services-tasks' TaskCompletionSource under its R8 name: a sets the error, b the result. */
public class TaskCompletionSource extends com.google.android.gms.tasks.TaskCompletionSource<Object> {
    public final void a(Exception e) {
        setException(e);
    }

    public final void b(Object result) {
        setResult(result);
    }
}
