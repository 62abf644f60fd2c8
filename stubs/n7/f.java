// Stand-in for play-services-base's sign-in response under its R8 name: no sign-in answers here.
package n7;

public final class f {
}
