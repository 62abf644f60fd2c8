package filter;

import com.koushikdutta.async.http.filter.InflaterInputFilter;

import stream.DataStream;

/** AndroidAsync's InflaterInputFilter: reads a deflate body from its source. */
public final class DeflateDecoder extends InflaterInputFilter implements DataStream {
    public DeflateDecoder() {
        super();
    }

    public void setSource(DataStream source) {
        setDataEmitter(source);
    }
}
