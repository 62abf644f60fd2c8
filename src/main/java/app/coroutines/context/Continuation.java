package app.coroutines.context;

/**
 * kotlin.coroutines.Continuation under the name the Java copies of suspend code use (R8 names:
 * getContext, m = resumeWith).
 */
public interface Continuation<T> {
    e_2 getContext();

    void m(Object result);
}
