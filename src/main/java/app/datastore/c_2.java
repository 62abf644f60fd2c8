package app.datastore;

/** DataStore's Data state under its R8 name: a holds the value read. */
public final class c_2 extends b0_2 {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
