package filter;

import com.koushikdutta.async.http.filter.GZIPInputFilter;

import stream.DataStream;

/** AndroidAsync's GZIPInputFilter: reads a gzip body from its source. */
public final class GzipDecoder extends GZIPInputFilter implements DataStream {
    public GzipDecoder() {
        super();
    }

    public void setSource(DataStream source) {
        setDataEmitter(source);
    }
}
