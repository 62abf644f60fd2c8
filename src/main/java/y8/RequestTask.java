package y8;

import o7.TaskCompletionSource;

/** One request to the review service; a failure while running ends its task with the error. */
public abstract class RequestTask implements Runnable {
    public final TaskCompletionSource source;

    public RequestTask(TaskCompletionSource source) {
        this.source = source;
    }

    public abstract void requestReview();

    @Override
    public final void run() {
        try {
            requestReview();
        } catch (RuntimeException e) {
            source.a(e);
        }
    }
}
