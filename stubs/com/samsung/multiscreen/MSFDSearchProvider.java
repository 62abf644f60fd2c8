// Stand-in for com.samsung.multiscreen.MSFDSearchProvider of the Samsung Smart View (MSF) SDK (not
// on Maven Central): finds no TV.
package com.samsung.multiscreen;

import android.content.Context;

public class MSFDSearchProvider extends SearchProvider {
    public static SearchProvider create(Context context, Search.SearchListener searchListener) {
        return new MSFDSearchProvider();
    }
}
