package util;

import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;

/** AndroidAsync's Util.writeAll under the name the asynchttp copy calls. */
public final class BodyWriter {
    public static void write(DataSink sink, byte[] bytes, CompletedCallback callback) {
        Util.writeAll(sink, bytes, callback);
    }
}
