package app.datastore;

/** DataStore's State under its R8 name: what the store holds now. */
public abstract class b0_2 {
}
