/*
 * Remote callback stub that keeps the ReviewManager and the TaskCompletionSource from the review
 * request. It also keeps its own logger, tagged OnRequestInstallCallback.
 */
package review;

import o7.TaskCompletionSource;

import y8.Logger;
import y8.RemoteCallbackStub;

public final class RequestInstallCallback extends RemoteCallbackStub {
    public final ReviewManager manager;
    public final Logger logger;
    public final TaskCompletionSource taskSource;

    public RequestInstallCallback(ReviewManager reviewManager, TaskCompletionSource taskCompletionSource) {
        super();
        this.manager = reviewManager;
        this.logger = new Logger("OnRequestInstallCallback");
        this.taskSource = taskCompletionSource;
    }
}
