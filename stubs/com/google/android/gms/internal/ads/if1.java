// Stand-in for play-services-ads (not served): an ad render config under its R8 name.
package com.google.android.gms.internal.ads;

public final class if1 {
}
