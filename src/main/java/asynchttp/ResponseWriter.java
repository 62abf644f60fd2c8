package asynchttp;

import android.util.Log;

/** The request being written (AndroidAsync's AsyncHttpRequest): method, path and headers. */
public final class ResponseWriter {
    public final String method;
    public final String path;
    public final Headers headers = new Headers();

    public ResponseWriter(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public void log(String message) {
        Log.v("AsyncHttp", message);
    }
}
