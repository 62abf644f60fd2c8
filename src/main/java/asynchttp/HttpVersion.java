package asynchttp;

import com.koushikdutta.async.http.Protocol;

/** AndroidAsync's Protocol: parse reads a status line's protocol, null when unknown. */
public enum HttpVersion {
    HTTP_1_0, HTTP_1_1, SPDY_3, HTTP_2;

    public static HttpVersion parse(String protocol) {
        Protocol found = protocol == null ? null : Protocol.get(protocol);
        return found == null ? null : valueOf(found.name());
    }
}
