// Stand-in for com.google.android.ump.ConsentRequestParameters of Google's User Messaging Platform
// (not on Maven Central): the parameters of a consent update request (none are set here).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
