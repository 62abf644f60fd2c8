// Stand-in for com.samsung.multiscreen.MDNSSearchProvider of the Samsung Smart View (MSF) SDK (not
// on Maven Central): finds no TV.
package com.samsung.multiscreen;

import android.content.Context;

public class MDNSSearchProvider extends SearchProvider {
    public static SearchProvider create(Context context, Search.SearchListener searchListener) {
        return new MDNSSearchProvider();
    }
}
