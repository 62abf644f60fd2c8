package asynchttp;

/** An HTTP/1.1 request line: method, path, protocol. */
public final class RequestLine {
    public final ResponseWriter writer;

    public RequestLine(ResponseWriter writer) {
        this.writer = writer;
    }

    @Override
    public String toString() {
        return writer.method + " " + writer.path + " HTTP/1.1";
    }
}
