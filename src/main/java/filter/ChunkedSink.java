package filter;

import com.koushikdutta.async.http.filter.ChunkedOutputFilter;

import stream.DataSink;

/** AndroidAsync's ChunkedOutputFilter: writes a body in chunks; end writes the last one. */
public final class ChunkedSink extends ChunkedOutputFilter implements DataSink {
    public ChunkedSink(com.koushikdutta.async.DataSink sink) {
        super(sink);
    }
}
