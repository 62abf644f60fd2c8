// Stand-in for com.samsung.multiscreen.SearchProvider of the Samsung Smart View (MSF) SDK (not on
// Maven Central). The stand-in providers search without finding any TV.
package com.samsung.multiscreen;

public abstract class SearchProvider {
    protected boolean searching = false;

    public void start() {
        searching = true;
    }

    public boolean stop() {
        boolean wasSearching = searching;
        searching = false;
        return wasSearching;
    }

    public boolean isSearching() {
        return searching;
    }
}
