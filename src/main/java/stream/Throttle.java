package stream;

/** A paused emitter and the writes pending on it; resume lets its data flow again. */
public final class Throttle {
    public final com.koushikdutta.async.DataEmitter emitter;
    public boolean paused;
    public int pendingCount;

    public Throttle(com.koushikdutta.async.DataEmitter emitter) {
        this.emitter = emitter;
    }

    public void resume() {
        emitter.resume();
    }
}
