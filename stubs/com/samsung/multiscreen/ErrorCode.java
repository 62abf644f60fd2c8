// Stand-in for com.samsung.multiscreen.ErrorCode of the Samsung Smart View (MSF) SDK (not on
// Maven Central): a named player error.
package com.samsung.multiscreen;

public class ErrorCode {
    private final String name;

    public ErrorCode(String name) {
        this.name = name;
    }

    public int value() {
        return name.hashCode();
    }

    public String name() {
        return name;
    }
}
