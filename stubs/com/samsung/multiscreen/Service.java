// Stand-in for com.samsung.multiscreen.Service of the Samsung Smart View (MSF) SDK (not on Maven
// Central): a Samsung TV found by Search. No TV is ever found here, so none is made.
package com.samsung.multiscreen;

import android.content.Context;
import android.net.Uri;

public class Service {
    private final String id;
    private final String name;
    private final Uri uri;
    Boolean isStandbyService;

    public Service(String id, String name, Uri uri, Boolean isStandbyService) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.isStandbyService = isStandbyService;
    }

    public static Search search(Context context) {
        return Search.getInstance(context);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    public Boolean getIsStandbyService() {
        return isStandbyService;
    }
}
