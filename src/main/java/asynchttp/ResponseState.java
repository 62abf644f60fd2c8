package asynchttp;

import stream.DataEmitter;
import stream.DataSink;
import stream.DataStream;

/** A response as it is read: status, headers, the socket's data and the decoded body. */
public final class ResponseState {
    public Headers headers;
    public String protocol;
    public int code;
    public String message;
    public DataEmitter bodyEmitter;
    public DataStream body;
    public DataSink sink;

    public void setBody(DataStream body) {
        this.body = body;
    }
}
