package o7;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** play-services-tasks' Continuation under its R8 name: a gets the finished task. */
public interface a_2 extends Continuation<Object, Object> {
    Object a(g_2 task);

    @Override
    default Object then(Task<Object> task) {
        return a(new g_2(task));
    }
}
