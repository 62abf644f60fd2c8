package app.datastore;

/** DataStore's UnInitialized state under its R8 name: nothing read yet. */
public final class c0_2 extends b0_2 {
    public static final c0_2 INSTANCE = new c0_2();
}
