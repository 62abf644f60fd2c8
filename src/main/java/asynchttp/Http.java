/*
 * Holds the objects one request passes through the middleware. The request side keeps its writer,
 * socket, callbacks and a fresh ResponseState, and the response side wraps a ResponseState.
 */
package asynchttp;

import com.koushikdutta.async.AsyncSocket;

import callback.Callback;

/** The data an HTTP middleware gets (AndroidAsync's middleware data) for a request and a response. */
public final class Http {
    public static final class HttpRequest {
        public final ResponseWriter writer;
        public final AsyncSocket socket;
        /**
         * A new state per request, so two requests never share one.
         */
        public final ResponseState state = new ResponseState();
        public Callback headersCallback;
        public Callback writeCallback;

        public HttpRequest(ResponseWriter writer, AsyncSocket socket) {
            this.writer = writer;
            this.socket = socket;
        }
    }

    public static final class HttpResponse {
        public final ResponseState state;

        public HttpResponse(ResponseState state) {
            this.state = state;
        }
    }
}
