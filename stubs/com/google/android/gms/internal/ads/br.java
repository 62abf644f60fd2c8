// Stand-in for play-services-ads (not served): its ad overlay flags under its R8 name.
package com.google.android.gms.internal.ads;

public final class br {
}
