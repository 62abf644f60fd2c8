package j9;

/** Receives the errors of an operation. */
public interface ErrorListener {
    void onError(Exception e);
}
