// Stand-in for play-services-ads (not served): its ad size parcel under its R8 name.
package u5;

public final class z3_2 {
    public int width;
    public int height;
}
