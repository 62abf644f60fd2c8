package asynchttp;

import com.google.android.gms.internal.ads.iy;
import filter.ChunkedBody;
import filter.DeflateDecoder;
import filter.GzipDecoder;
import filter.LengthBody;
import stream.DataEmitter;
import stream.DataFilter;
import stream.DataStream;
import stream.Scheduler;

public final class HttpBodies {

    /**
     * <p>Body filter that reports its end on the scheduler.</p>
     */
    public static final class ResultFuture extends DataFilter {

        /**
         * <p>Creates a filter whose end, with the given error or none, is posted to the scheduler.</p>
         *
         * @param scheduler the scheduler
         * @param ex the error to report, or null
         * @return the result future
         */
        public static ResultFuture newResult(Scheduler scheduler, iy ex) {
            ResultFuture result = new ResultFuture();
            scheduler.post(new ErrorNotifier(result, ex));
            return result;
        }
    }

    /**
     * <p>Constructs the HTTP body based on the HTTP headers</p>
     *
     * @param emitter The HTTP response body to be parsed
     * @param version the version
     * @param headers The HTTP response headers
     * @return Returns the emitter of the parsed body byte stream
     */
    public static DataStream decodeBody(DataEmitter emitter, HttpVersion version, Headers headers) {
        // If the body has no length, is not chunked, and is HTTP/1.0 or has Connection close, it
        // is the raw emitter and runs until the stream ends.
        DataStream obstream = emitter;

        // Handle fixed length HTTP message body
        long contentLength = -1;
        // A missing or non-numeric Content-Length leaves -1, meaning no fixed length.
        try {
            contentLength = Long.parseLong(headers.get("Content-Length"));
        }
        catch (Exception ignored) {
        }
        // Content-Length is checked before Transfer-Encoding, so it wins when both are present.
        if (-1 != contentLength) {
            // A negative length other than -1 ends the body with an error.
            if (contentLength < 0) {
                Scheduler wc = emitter.getScheduler();
                iy iyz = new iy(0);
                ResultFuture result = ResultFuture.newResult(wc, iyz);
                result.setSource(emitter);
                return result;
            }
            // A zero length ends the body at once without error.
            if (contentLength == 0) {
                Scheduler wb = emitter.getScheduler();
                ResultFuture result = ResultFuture.newResult(wb, null);
                result.setSource(emitter);
                return result;
            }
            // Content-Length 512 yields a body that ends after 512 bytes.
            LengthBody handler = new LengthBody(contentLength);
            handler.setSource(emitter);
            obstream = handler;
        }
        else if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
            // HTTP message body handled in chunked mode
            ChunkedBody handler = new ChunkedBody();
            handler.setSource(emitter);
            obstream = handler;
        }
        else if (version == HttpVersion.HTTP_1_1 && !"close".equalsIgnoreCase(headers.get("Connection"))) {
            // No HTTP message body
            Scheduler wa = emitter.getScheduler();
            ResultFuture result = ResultFuture.newResult(wa, null);
            result.setSource(emitter);
            return result;
        }

        // Gzip message body
        if ("gzip".equals(headers.get("Content-Encoding"))) {
            GzipDecoder decoder = new GzipDecoder();
            decoder.setSource(obstream);
            obstream = decoder;
        }
        // Deflate message body
        else if ("deflate".equals(headers.get("Content-Encoding"))) {
            DeflateDecoder decoder = new DeflateDecoder();
            decoder.setSource(obstream);
            obstream = decoder;
        }


        return obstream;
    }

}
