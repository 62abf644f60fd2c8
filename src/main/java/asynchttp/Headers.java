package asynchttp;

/** AndroidAsync's Headers; format puts a first line before them. */
public final class Headers extends com.koushikdutta.async.http.Headers {
    public String format(String firstLine) {
        return toPrefixString(firstLine);
    }
}
