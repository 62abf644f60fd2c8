package filter;

import com.koushikdutta.async.http.filter.ChunkedInputFilter;

import stream.DataStream;

/** AndroidAsync's ChunkedInputFilter: reads a chunked body from its source. */
public final class ChunkedBody extends ChunkedInputFilter implements DataStream {
    public ChunkedBody() {
        super();
    }

    public void setSource(DataStream source) {
        setDataEmitter(source);
    }
}
