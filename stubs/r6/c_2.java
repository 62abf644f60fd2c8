// Stand-in for play-services-base's ClientSettings under its R8 name: nothing is set here.
package r6;

public final class c_2 {
}
