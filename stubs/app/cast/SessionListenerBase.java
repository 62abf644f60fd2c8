// Stand-in for play-services-cast (not served): the base of its session listener
// binder.
package app.cast;

public abstract class SessionListenerBase {
}
