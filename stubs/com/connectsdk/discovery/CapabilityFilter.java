// Stand-in for com.connectsdk.discovery.CapabilityFilter of the Connect SDK (not on Maven Central).
package com.connectsdk.discovery;

import java.util.Arrays;
import java.util.List;

public class CapabilityFilter {
    List<String> capabilities;

    public CapabilityFilter(String... capabilities) {
        this.capabilities = Arrays.asList(capabilities);
    }
}
