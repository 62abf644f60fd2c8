package app.datastore;

/** DataStore's Final state under its R8 name: a is why the store ended. */
public final class l_2 extends b0_2 {
    public final Throwable a;

    public l_2(Throwable a) {
        this.a = a;
    }
}
