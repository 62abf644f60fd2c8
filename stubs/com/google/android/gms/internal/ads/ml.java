// Stand-in for a play-services-ads (not served) flag merger under its R8 name: a joins two values.
package com.google.android.gms.internal.ads;

public abstract class ml {
    public abstract String a(String first, String second);
}
