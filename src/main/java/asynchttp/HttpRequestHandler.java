/*
 * Runs an HTTP/1.x exchange on a request's socket. handleRequest declines any other parsed
 * version, writes and logs the request head built from the request line and the writer's headers,
 * then routes the socket's incoming data through a line reader into a HeaderParser. finishBody
 * ends the response state's sink when it is a ChunkedSink.
 */
package asynchttp;

import filter.ChunkedSink;
import stream.DataSink;
import stream.LineReader;
import util.BodyWriter;

/**
 * HTTP request handler
 */
public final class HttpRequestHandler extends HttpHandler {
    @Override
    public final void finishBody(Http.HttpResponse response) {
        // For HTTP/1.0, HTTP/1.1 or no version, end a chunked request body
        HttpVersion httpVersion = HttpVersion.parse(response.state.protocol);
        // A protocol that parses to no version is handled like HTTP/1.0 and HTTP/1.1.
        if (httpVersion == null || httpVersion == HttpVersion.HTTP_1_0 || httpVersion == HttpVersion.HTTP_1_1) {
            DataSink filter = response.state.sink;

            if (filter instanceof ChunkedSink) {
                filter.end();
            }
        }
    }

    @Override
    public final boolean handleRequest(Http.HttpRequest request) {
        HttpVersion httpVersion = HttpVersion.parse(request.state.protocol);
        // Returning false writes nothing and installs no reader for this request.
        if (httpVersion != null && httpVersion != HttpVersion.HTTP_1_0 && httpVersion != HttpVersion.HTTP_1_1) {
            return false;
        }

        // Send request packet
        ResponseWriter writer = request.writer;
        String requestLine = new RequestLine(writer).toString();
        String requestLineUnicode = writer.headers.format(requestLine);
        writer.log("\n"+requestLineUnicode);
        // The throttle is null, so the write outcome goes only to the request's write callback.
        BodyWriter.write(request.socket,
                requestLineUnicode.getBytes(), new ErrorCallback(request.writeCallback, null));

        // Parse the response header line by line
        HeaderParser headerParser = new HeaderParser(request);
        LineReader liner = new LineReader();
        request.socket.setDataCallback(liner);
        liner.callback = headerParser;

        return true;
    }

}
