// Stand-in for com.connectsdk.service.capability.listeners.ErrorListener of the Connect SDK (not on
// Maven Central).
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ErrorListener {
    void onError(ServiceCommandError error);
}
