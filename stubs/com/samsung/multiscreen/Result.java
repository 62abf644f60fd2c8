// Stand-in for com.samsung.multiscreen.Result of the Samsung Smart View (MSF) SDK (not on Maven
// Central).
package com.samsung.multiscreen;

public interface Result<T> {
    void onSuccess(T result);

    void onError(Error error);
}
