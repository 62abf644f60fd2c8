// Stand-in for play-services-ads (not served): a step of its ad loading pipeline
// under its R8 name: e turns the last step's output into the future of the next.
package com.google.android.gms.internal.ads;

public interface nu1 {
    c9.a_2 e(Object input) throws t70;
}
