package stream;

/** AndroidAsync's DataSink under the name the asynchttp copy uses. */
public interface DataSink extends com.koushikdutta.async.DataSink {
}
