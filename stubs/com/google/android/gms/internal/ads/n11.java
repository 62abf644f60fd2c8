// Stand-in for play-services-ads (not served): the last step of a banner load under
// its R8 name: a gives the sized view.
package com.google.android.gms.internal.ads;

public final class n11 {
    public final v70 view;
    public final gf1 requestData;
    public final aa0 component;

    public n11(v70 view, gf1 requestData, aa0 component) {
        this.view = view;
        this.requestData = requestData;
        this.component = component;
    }

    public Object a(Object sizedView) {
        return view;
    }
}
