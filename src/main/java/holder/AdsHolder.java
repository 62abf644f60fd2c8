package holder;

/**
 * Holds the handler that service.c_2, used as a supplier, runs.
 */
public class AdsHolder {
    public Handler handler;

    public interface Handler {
        void handle();
    }
}
