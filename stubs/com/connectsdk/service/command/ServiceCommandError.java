// Stand-in for com.connectsdk.service.command.ServiceCommandError of the Connect SDK (not on Maven
// Central): the error a device command reports.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    public ServiceCommandError(String message) {
        super(message);
    }
}
