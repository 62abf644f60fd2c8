package filter;

import com.koushikdutta.async.http.filter.ContentLengthFilter;

import stream.DataStream;

/** AndroidAsync's ContentLengthFilter: reads a Content-Length body from its source. */
public final class LengthBody extends ContentLengthFilter implements DataStream {
    public LengthBody(long length) {
        super(length);
    }

    public void setSource(DataStream source) {
        setDataEmitter(source);
    }
}
