// Stand-in for com.connectsdk.service.webos.lgcast.common.utils.ProgressUtil of the LG cast part of
// the Connect SDK (not on Maven Central), only as far as the app's merged callback holders call it:
// its timer steps. No LG TV mirrors here, so they do nothing.
package com.connectsdk.service.webos.lgcast.common.utils;

public class ProgressUtil {
    public static void a(ProgressUtil progressUtil) {
    }

    public static void b(ProgressUtil progressUtil) {
    }

    public static void d(ProgressUtil progressUtil) {
    }

    public static void c(ProgressUtil progressUtil) {
    }
}
