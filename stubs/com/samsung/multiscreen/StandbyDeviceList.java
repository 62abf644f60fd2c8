// Stand-in for com.samsung.multiscreen.StandbyDeviceList of the Samsung Smart View (MSF) SDK (not
// on Maven Central): the TVs in standby that were seen before. None here.
package com.samsung.multiscreen;

import android.content.Context;

public class StandbyDeviceList {
    private static StandbyDeviceList instance;

    public static StandbyDeviceList create(Context context, Search.SearchListener searchListener) {
        if (instance == null) {
            instance = new StandbyDeviceList();
        }
        return instance;
    }

    public static StandbyDeviceList getInstance() {
        return instance;
    }

    public void start() {
    }

    public String getMac(Service service) {
        return null;
    }
}
