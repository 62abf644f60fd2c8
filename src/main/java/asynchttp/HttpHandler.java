package asynchttp;

/** An HTTP middleware (AndroidAsync's transport middleware): sends a request, ends its body. */
public abstract class HttpHandler {
    public abstract boolean handleRequest(Http.HttpRequest request);

    public abstract void finishBody(Http.HttpResponse response);
}
