// Stand-in for com.samsung.multiscreen.Error of the Samsung Smart View (MSF) SDK (not on Maven
// Central).
package com.samsung.multiscreen;

import java.util.Map;

public class Error {
    private final long code;
    private final String name;
    private final String message;

    private Error(long code, String name, String message) {
        this.code = code;
        this.name = name;
        this.message = message;
    }

    public static Error create(long code, String name, String message) {
        return new Error(code, name, message);
    }

    /** An error reply of the TV: its message, or the whole reply when it has none. */
    public static Error create(long code, Map errorMap) {
        Object message = errorMap.get("message");
        return create(code, "error", message != null ? message.toString() : errorMap.toString());
    }

    public static Error create(String message) {
        return create(-1, "error", message);
    }

    public long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Error(code=" + code + ", name=" + name + ", message=" + message + ")";
    }
}
