// Stand-in for com.connectsdk.service.capability.listeners.ResponseListener of the Connect SDK (not
// on Maven Central).
package com.connectsdk.service.capability.listeners;

public interface ResponseListener<T> extends ErrorListener {
    void onSuccess(T object);
}
