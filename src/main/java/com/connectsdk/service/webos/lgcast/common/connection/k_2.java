package com.connectsdk.service.webos.lgcast.common.connection;

/** The string join R8 outlined here: first, separator, second. */
public final class k_2 {
    public static String a(String first, String separator, String second) {
        return first + separator + second;
    }
}
