/*
 * Parses an HTTP response head fed in line by line. The first line is kept as the status line,
 * later non-empty lines become headers, and the first empty line ends the head. Status and headers
 * then go into the request's response state, the headers callback is told, and any body emitter
 * gets a decoding filter. Every failure reaches that same callback as an exception.
 */
package asynchttp;

import android.text.TextUtils;
import java.io.IOException;
import stream.DataEmitter;
import stream.DataStream;
import stream.LineReader;
import stream.Scheduler;

/**
 * HTTP response header parser
 * */
 public final class HeaderParser implements LineReader.LineCallback {

    public final Http.HttpRequest request;
    public final Headers headers;
    public String statusLine;

    public HeaderParser(Http.HttpRequest request) {
        this.request = request;
        headers = new Headers();
    }

    @Override
    public final void onLine(String line) {
        Headers headers;
        Http.HttpRequest request = this.request;
        try {
            line = line.trim();
            // Any first line, even a blank one, becomes the status line.
            if (statusLine == null) {
                statusLine = line;
                return;
            }
            if (!TextUtils.isEmpty(line)) {
                headers = this.headers;
                if (line != null) {
                    // Limit 2 keeps later colons in the value, so "Host: a:80" gives "Host" and
                    // "a:80"; a line with no colon becomes a header with an empty value.
                    String [] keys = line.trim().split(":", 2);
                    if (keys.length == 2)
                        headers.add(keys[0].trim(), keys[1].trim());
                    else
                        headers.add(keys[0].trim(), "");
                }
                return;
            }

            String [] parts = statusLine.split(" ", 3);
            if (parts.length < 2) {
                IOException e = new IOException("Not HTTP");
                throw new Exception(e);
            }


            ResponseState fa = request.state;
            Headers head = this.headers;
            fa.headers = head;
            fa.protocol = parts[0];
            // A non-numeric code throws NumberFormatException, which the catch below reports just
            // like the "Not HTTP" case.
            fa.code = Integer.parseInt(parts[1]);
            fa.message = parts.length == 3 ? parts[2] : "";
            request.headersCallback.onComplete(null);
            DataEmitter body = request.state.bodyEmitter;
            if (body == null) {
                return;
            }

            DataStream filter;
            // HEAD responses skip body decoding; a filter that only reports its end stands in for
            // the body.
            if ("HEAD".equalsIgnoreCase(request.writer.method)) {
                Scheduler wt = body.getScheduler();
                filter = HttpBodies.ResultFuture.newResult(wt, null);
            }
            else {
                HttpVersion makeHttpTeam = HttpVersion.parse(fa.protocol);
                filter = HttpBodies.decodeBody(body, makeHttpTeam, head);
            }
            request.state.setBody(filter);
        } catch (Exception e) {
            request.headersCallback.onComplete(e);
        }
    }


}
