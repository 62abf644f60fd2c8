// Stand-in for com.google.android.datatransport.Encoding of Firebase's transport runtime (not on
// Maven Central): the name of an event encoding.
package com.google.android.datatransport;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }
}
