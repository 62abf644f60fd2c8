package stream;

import com.koushikdutta.async.LineEmitter;

/** AndroidAsync's LineEmitter: each line of the data goes to callback. */
public final class LineReader extends LineEmitter {
    public LineCallback callback;

    public LineReader() {
        setLineCallback(line -> {
            if (callback != null) callback.onLine(line);
        });
    }

    public interface LineCallback {
        void onLine(String line);
    }
}
