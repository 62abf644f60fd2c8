/*
 * Asks the bound review service for a review flow for the manager's package. It hands the service
 * a RequestInstallCallback tied to the second TaskCompletionSource, while the first goes to the
 * RequestTask base.
 */
package review;

import android.os.RemoteException;
import android.util.Log;

import o7.TaskCompletionSource;

import y8.IReviewService;
import y8.Logger;
import y8.RequestTask;

public final class RequestReviewTask extends RequestTask {
    public final ReviewManager manager;
    public final TaskCompletionSource taskSource;

    public RequestReviewTask(ReviewManager reviewManager, TaskCompletionSource taskCompletionSource, TaskCompletionSource taskCompletionSource2) {
        super(taskCompletionSource);
        this.manager = reviewManager;
        this.taskSource = taskCompletionSource2;
    }

    @Override
    public final void requestReview() {
        final TaskCompletionSource taskCompletionSource = this.taskSource;
        final ReviewManager reviewManager = this.manager;
        try {
            ((IReviewService) reviewManager.service.binder).requestReviewFlow(reviewManager.packageName, ReviewRequestExtras.bundle(), new RequestInstallCallback(reviewManager, taskCompletionSource));
        } catch (RemoteException e) {
            Logger logger = ReviewManager.LOGGER;
            Object[] args = {reviewManager.packageName};
            // Logs at ERROR level only when the PlayCore tag allows it. The RemoteException is
            // then wrapped in a RuntimeException and passed to the completion source.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", Logger.format(logger.tag, "error requesting in-app review for %s", args), e);
            }
            taskCompletionSource.a(new RuntimeException(e));
        }
    }
}
