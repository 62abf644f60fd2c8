package stream;

import com.koushikdutta.async.AsyncServer;

/** AndroidAsync's AsyncServer as a place to post work to. */
public final class Scheduler {
    public final AsyncServer server;

    public Scheduler(AsyncServer server) {
        this.server = server;
    }

    public void post(Runnable runnable) {
        server.post(runnable);
    }
}
