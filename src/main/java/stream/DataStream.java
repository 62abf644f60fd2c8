package stream;

/** AndroidAsync's DataEmitter as the body a decoder reads from. */
public interface DataStream extends com.koushikdutta.async.DataEmitter {
}
