// Stand-in for play-services-base's GoogleApiClient under its R8 name, with its nested
// ConnectionCallbacks (a_2) and OnConnectionFailedListener (b_2); no client connects here.
package o6;

public abstract class e_2 {
    public interface a_2 {
    }

    public interface b_2 {
    }
}
