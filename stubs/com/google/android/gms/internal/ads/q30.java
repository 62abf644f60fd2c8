// Stand-in for play-services-ads (not served): an ad event source under its R8 name.
package com.google.android.gms.internal.ads;

public final class q30 {
}
