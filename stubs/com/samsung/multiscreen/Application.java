// Stand-in for com.samsung.multiscreen.Application of the Samsung Smart View (MSF) SDK (not on
// Maven Central): the TV app that plays media. With no TV here it never connects.
package com.samsung.multiscreen;

import android.net.Uri;

public class Application extends Channel {
    Application(Service service, Uri uri) {
        super(service, uri);
    }
}
