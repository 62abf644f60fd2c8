// Stand-in for play-services-ads (not served): a task source its result is set on.
package results;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultHolder {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
}
