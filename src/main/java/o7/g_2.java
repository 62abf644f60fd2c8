package o7;

import com.google.android.gms.tasks.Task;

/** play-services-tasks' Task under its R8 name: k tells whether it succeeded, h gives its result. */
public final class g_2 {
    public final Task<?> task;

    public g_2(Task<?> task) {
        this.task = task;
    }

    public boolean k() {
        return task.isSuccessful();
    }

    public Object h() {
        return task.getResult();
    }
}
