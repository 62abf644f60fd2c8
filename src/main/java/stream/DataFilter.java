package stream;

import com.koushikdutta.async.FilteredDataEmitter;

/** AndroidAsync's FilteredDataEmitter: setSource names its input, reportEnd ends it. */
public class DataFilter extends FilteredDataEmitter implements DataStream {
    public void setSource(DataStream source) {
        setDataEmitter(source);
    }

    public void reportEnd(Exception e) {
        report(e);
    }
}
