// Stand-in for the Samsung Smart View (MSF) SDK (not served): the TV service a channel is
// connected to.
package app.messaging;

public final class TargetDeviceInfo {
    public final String uri;

    public TargetDeviceInfo(String uri) {
        this.uri = uri;
    }
}
