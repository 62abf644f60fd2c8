package app.datastore;

/** DataStore's ReadException state under its R8 name: a is why the read failed. */
public final class j_2 extends b0_2 {
    public final Throwable a;

    public j_2(Throwable a) {
        this.a = a;
    }
}
